/*
 * Checks ItemView01's paging of a cure. The second cure of the first category has three pages, the
 * last holding only a picture. The left and right arrow items show only where a page exists in
 * that direction, and a one-page cure shows neither. text() and image() read the description and
 * picture views, and MainActivityTest reuses text().
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemView01Test {

  static String text(ItemView01 cure) {
    return ((TextView) cure.findViewById(R.id.bdesc)).getText().toString();
  }

  static ImageView image(ItemView01 cure) {
    return cure.findViewById(R.id.bimage);
  }

  @Test
  public void pagedCureTurnsPagesAndShowsItsPicture() {
    BookView01 book = BookView01Test.openFirstBook();
    BookView01Test.clickChild(book, 0, 1);
    ItemView01 cure = Screens.next(book, ItemView01.class);
    assertEquals("நிலவேம்புக் குடிநீர்", ((TextView) cure.findViewById(R.id.btitle)).getText().toString());
    // Trace for this cure: page 1 shows right only, page 2 shows both arrows, and page 3 shows
    // left only.
    assertTrue(text(cure).startsWith("நிலவேம்பை"));
    assertFalse(cure.leftArrowItem.isVisible());
    assertTrue(cure.rightArrowItem.isVisible());

    Screens.tap(cure, R.id.rightarrow);
    assertTrue(text(cure).startsWith("ஏழு நாள்"));
    assertTrue(cure.leftArrowItem.isVisible());
    assertTrue(cure.rightArrowItem.isVisible());

    Screens.tap(cure, R.id.rightarrow);
    // The third page has empty text and a drawable set; turning back to page 2 must clear the
    // drawable again.
    assertEquals("", text(cure));
    assertNotNull(image(cure).getDrawable());
    assertFalse(cure.rightArrowItem.isVisible());
    // Preparing the menu again keeps the arrows of the page shown.
    cure.invalidateOptionsMenu();
    // The menu rebuild is posted to the main looper, so idle() runs it before the arrow checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(cure.leftArrowItem.isVisible());
    assertFalse(cure.rightArrowItem.isVisible());

    Screens.tap(cure, R.id.leftarrow);
    assertTrue(text(cure).startsWith("ஏழு நாள்"));
    assertNull(image(cure).getDrawable());

    Screens.tap(cure, R.id.leftarrow);
    assertFalse(cure.leftArrowItem.isVisible());

    // Up is expected to finish the cure screen.
    shadowOf(cure).clickMenuItem(android.R.id.home);
    assertTrue(cure.isFinishing());
  }

  @Test
  public void singlePageCureShowsNoArrows() {
    BookView01 book = BookView01Test.openFirstBook();
    // The first cure of the second category has one page, so both arrows stay hidden.
    BookView01Test.clickChild(book, 1, 0);
    ItemView01 cure = Screens.next(book, ItemView01.class);
    assertTrue(text(cure).startsWith("ஆடாதோடை இலைச்"));
    assertFalse(cure.leftArrowItem.isVisible());
    assertFalse(cure.rightArrowItem.isVisible());
  }
}
