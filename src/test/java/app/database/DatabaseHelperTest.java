/*
 * Opens the database that the helper copies from the app's assets and checks its empty-result
 * conventions: a multi-row query with no matching rows is expected to give null, and a
 * single-value query an empty string.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

  /**
   * Copies the asset database before opening it, as every caller relies on; each test closes the
   * helper it gets.
   */
  static DatabaseHelper open() throws Exception {
    DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    helper.copyFromAssets();
    helper.openDatabase();
    return helper;
  }

  @Test
  public void queriesWithNoRowsGiveNullOrEmpty() throws Exception {
    DatabaseHelper helper = open();
    assertNull(helper.queryAll("SELECT name FROM bookmark"));
    assertEquals("", helper.queryFirst("SELECT desc FROM cures WHERE _id = 0"));
    helper.close();
  }
}
