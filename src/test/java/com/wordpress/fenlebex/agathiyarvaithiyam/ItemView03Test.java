/*
 * Opens the paged book ItemView03 from the fourth row of MainActivity's list. Arrows turn pages;
 * contents, book1 to book5, start and end jump to fixed pages. The page on screen when the
 * activity is destroyed is where a fresh one opens. A text with no page breaks stays on its one
 * page. The controller is kept so the test can drive pause, stop and destroy.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemView03Test {

  static ActivityController<ItemView03> openPagedBook() {
    MainActivity main = Screens.start();
    ((ListView) main.findViewById(R.id.listView)).performItemClick(null, 3, 0);
    // setup() runs the lifecycle through resume, so the menu items and arrows exist before any
    // tap.
    return Robolectric.buildActivity(ItemView03.class, Screens.nextIntent(main, ItemView03.class)).setup();
  }

  static String page(ItemView03 book) {
    return ((TextView) book.findViewById(R.id.bdesc)).getText().toString();
  }

  @Test
  public void pagedBookTurnsJumpsAndResumesAtTheSavedPage() {
    ActivityController<ItemView03> controller = openPagedBook();
    ItemView03 book = controller.get();
    assertEquals("பரிபூரணம்", book.getTitle());
    assertTrue(page(book).startsWith("முகவுரை"));
    assertFalse(book.leftArrowItem.isVisible());

    Screens.tap(book, R.id.rightarrow);
    assertTrue(page(book).startsWith("பக்கம் 2"));
    assertTrue(book.leftArrowItem.isVisible());
    Screens.tap(book, R.id.contents);
    assertTrue(page(book).startsWith("பொருளடக்கம்"));
    int[] jumps = {R.id.book1, R.id.book2, R.id.book3, R.id.book4, R.id.book5};
    // Each jump is checked by its heading; for example, k = 0 taps book1 and expects the text to
    // start with the heading and 1.
    for (int k = 0; k < jumps.length; k++) {
      Screens.tap(book, jumps[k]);
      assertTrue(page(book).startsWith("நூல் " + (k + 1)));
    }
    Screens.tap(book, R.id.end);
    assertEquals("முற்றும்.", page(book));
    // On the last page the right arrow is hidden.
    assertFalse(book.rightArrowItem.isVisible());
    Screens.tap(book, R.id.start);
    assertTrue(page(book).startsWith("முகவுரை"));

    Screens.tap(book, R.id.book5);
    // The next screen is built afresh with no saved instance state, so the page it opens on must
    // be kept outside the activity instance.
    controller.pause().stop().destroy();
    ItemView03 reopened = openPagedBook().get();
    // 64 is the page that book5 jumps to in this data; the reopened screen shows both arrows
    // there.
    assertEquals(64, reopened.currentPage);
    assertTrue(page(reopened).startsWith("நூல் 5"));
    assertTrue(reopened.leftArrowItem.isVisible());
    assertTrue(reopened.rightArrowItem.isVisible());

    shadowOf(reopened).clickMenuItem(android.R.id.home);
    assertTrue(reopened.isFinishing());
  }

  @Test
  public void textWithoutPagesStaysOnItsOnlyPage() {
    // The extra here has three strings: title, whole text and an id.
    Intent intent = new Intent().putExtra("name", new String[] {"ஒரு பக்கம்", "முழு உரை", "4"});
    ItemView03 book = Robolectric.buildActivity(ItemView03.class, intent).setup().get();
    // A right tap must leave the same page and hide the right arrow.
    Screens.tap(book, R.id.rightarrow);
    assertEquals("முழு உரை", page(book));
    assertFalse(book.rightArrowItem.isVisible());
  }
}
