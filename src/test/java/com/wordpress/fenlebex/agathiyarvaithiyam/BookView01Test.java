/*
 * Opens the first book from MainActivity's list and checks BookView01's expandable list, whose
 * groups are categories and whose children are cure titles, all read from the database shipped as
 * an asset. Clicking a cure must start ItemView01 with a four-string name extra: book title, cure
 * title, text and id. Bookmarking the cure in ItemView01 adds a third group, at bookmarkGroup, the
 * next time the book resumes.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.ListView;

import app.database.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookView01Test {

  /**
   * Expected text of the cure with id 1; it is checked both in the start intent and after
   * reopening the cure from the bookmark group.
   */
  static final String FEVER = "சுக்கு, மிளகு, திப்பிலி மூன்றையும் பொடித்து நீரில் காய்ச்சிக் குடிக்கக் காய்ச்சல் தணியும்.";

  /** Opens the first book from the book list. */
  static BookView01 openFirstBook() {
    // Clicking row 0 starts BookView01; next() builds it from the intent MainActivity started.
    MainActivity main = Screens.start();
    ((ListView) main.findViewById(R.id.listView)).performItemClick(null, 0, 0);
    return Screens.next(main, BookView01.class);
  }

  /** Expands a group and clicks one of its children, as a user does. */
  static void clickChild(BookView01 book, int group, int child) {
    // The group must be expanded first, because getFlatListPosition counts only visible rows. For
    // example, with group 0 expanded, child 1 sits at flat position 2: the group row is 0, child 0
    // is 1, child 1 is 2.
    ExpandableListView list = book.findViewById(R.id.listView);
    list.expandGroup(group);
    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
    list.performItemClick(null, flat, 0);
  }

  @Test
  public void bookListsCategoriesWithCuresAndOpensOne() {
    BookView01 book = openFirstBook();
    assertEquals("காய்ச்சல் மருத்துவம்", book.getTitle());
    // Two category groups exist before anything is bookmarked; after a bookmark there are three.
    assertEquals(2, book.adapter.getGroupCount());
    assertEquals("காய்ச்சல்", ((GroupItem) book.adapter.getGroup(0)).title);
    assertEquals("ஆடாதோடை", book.adapter.getChild(1, 0));

    clickChild(book, 0, 0);
    assertArrayEquals(new String[] {"காய்ச்சல் மருத்துவம்", "சுக்குக் கசாயம்", FEVER, "1"},
        Screens.nextIntent(book, ItemView01.class).getStringArrayExtra("name"));

    // Up is expected to finish the book screen.
    shadowOf(book).clickMenuItem(android.R.id.home);
    assertTrue(book.isFinishing());
  }

  @Test
  public void bookmarkedCureIsListedInTheBookmarkGroupAndOpens() {
    BookView01 book = openFirstBook();
    clickChild(book, 0, 0);
    ItemView01 cure = Screens.next(book, ItemView01.class);
    // The bookmark action shows only while the cure is not yet bookmarked; after the tap it is
    // hidden and a toast confirms.
    assertTrue(cure.bookmarkItem.isVisible());
    Screens.tap(cure, R.id.bookmark);
    assertEquals("வெற்றி", ShadowToast.getTextOfLatestToast());
    assertFalse(cure.bookmarkItem.isVisible());

    // onResume is called directly so the book reloads its groups and picks up the bookmark that
    // ItemView01 wrote.
    book.onResume();
    assertEquals(3, book.adapter.getGroupCount());
    assertEquals("சுக்குக் கசாயம்", book.adapter.getChild(book.bookmarkGroup, 0));
    clickChild(book, book.bookmarkGroup, 0);
    ItemView01 again = Screens.next(book, ItemView01.class);
    // itemData holds the same four strings as the extra, so [3] is the id and [2] the text.
    assertEquals("1", again.itemData[3]);
    assertEquals(FEVER, again.itemData[2]);
    assertFalse(again.bookmarkItem.isVisible());
  }
}
