/*
 * Opens the search screen from MainActivity's search action, types a word and sends
 * IME_ACTION_SEARCH; the matching cure titles fill the list with id android.R.id.list. A long
 * press opens a context menu whose first entry starts ItemView01 with the title Result, the cure
 * title, its text and its id. A later search with no match must leave the list empty.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemView02Test {

  static ItemView02 openSearch() {
    MainActivity main = Screens.start();
    Screens.tap(main, R.id.search);
    return Screens.next(main, ItemView02.class);
  }

  /**
   * Returns the results list after the editor action, so callers read counts straight from the
   * view.
   */
  static ListView search(ItemView02 screen, String word) {
    EditText field = screen.findViewById(R.id.edittext);
    field.setText(word);
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return screen.findViewById(android.R.id.list);
  }

  @Test
  public void searchListsMatchingCuresAndOpensTheLongPressedOne() {
    ItemView02 screen = openSearch();
    // The word carries a leading space and a trailing newline and must still give two matches, so
    // surrounding whitespace is expected to be ignored.
    ListView results = search(screen, " மிளகு\n");
    assertEquals(2, results.getCount());
    assertEquals("சுக்குக் கசாயம்", results.getItemAtPosition(0));
    assertEquals("இஞ்சிச் சாறு", results.getItemAtPosition(1));

    // A long press on a row that was not tapped first opens that row from its context menu.
    shadowOf(Looper.getMainLooper()).idle();
    // Child 1 is the second row as laid out, which holds the second result.
    results.showContextMenuForChild(results.getChildAt(1));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    assertArrayEquals(new String[] {"Result", "இஞ்சிச் சாறு",
            "இஞ்சிச் சாற்றுடன் மிளகு சேர்த்து உண்ணச் செரியாமை நீங்கும்.", "5"},
        Screens.nextIntent(screen, ItemView01.class).getStringArrayExtra("name"));

    // Up is the action bar's navigation to the parent screen.
    assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
  }

  @Test
  public void wordFoundNowhereGivesAnEmptyList() {
    ItemView02 screen = openSearch();
    // A first search fills the list, so the empty result below shows that old rows are cleared.
    search(screen, "மிளகு");
    assertEquals(0, search(screen, "இல்லாதசொல்").getCount());
  }
}
