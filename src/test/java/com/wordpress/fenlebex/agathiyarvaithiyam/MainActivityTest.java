/*
 * Starts MainActivity and checks the first screen. It copies the database asset to the app's
 * database path and lists nine books. Its action items open the thanks and weights texts in
 * ItemView01 and the store pages as ACTION_VIEW intents. An interstitial loaded at start is shown
 * once a book opens. A stored database with an older user version is replaced by the asset on the
 * next start.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import app.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** Also the README's start command: prints what the first screen shows. */
  @Test
  public void startCopiesTheDatabaseAndListsTheBooks() {
    MainActivity activity = Screens.start();
    ListView list = activity.findViewById(R.id.listView);
    System.out.println(activity.getTitle());
    // The printing is only output; the asserts below do the checking.
    for (int k = 0; k < list.getCount(); k++) {
      System.out.println(list.getItemAtPosition(k));
    }
    assertTrue(activity.getDatabasePath(DatabaseHelper.dbName).exists());
    assertEquals(9, list.getCount());
    assertEquals("1. காய்ச்சல்", list.getItemAtPosition(0));
    assertEquals("9. நன்றியுரை", list.getItemAtPosition(8));
  }

  @Test
  public void thanksAndWeightsOpenTheirTexts() {
    MainActivity activity = Screens.start();
    Screens.tap(activity, R.id.thanks);
    ItemView01 thanks = Screens.next(activity, ItemView01.class);
    // The thanks text is expected as row 473, and weights as row 481 with its own title.
    assertEquals("473", thanks.itemData[3]);
    assertTrue(ItemView01Test.text(thanks).contains("நன்றி"));

    Screens.tap(activity, R.id.weights);
    ItemView01 weights = Screens.next(activity, ItemView01.class);
    assertEquals("நிறைகள்", weights.getTitle());
    assertEquals(481, weights.itemId);
    assertTrue(ItemView01Test.text(weights).contains("பலம்"));
  }

  @Test
  public void appsAndRateOpenStoreLinks() {
    MainActivity activity = Screens.start();
    Screens.tap(activity, R.id.apps);
    // getNextStartedActivity removes the intent it returns, so the next call gets the rate intent.
    Intent apps = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, apps.getAction());
    assertEquals("market://search?q=pub:Example Publisher", apps.getDataString());
    Screens.tap(activity, R.id.rate);
    assertEquals("market://details?id=com.wordpress.fenlebex.agathiyarvaithiyam",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void interstitialLoadedAtStartIsShownAfterABookOpens() {
    MainActivity activity = Screens.start();
    // InterstitialAd.loadAd sets loaded at once. show() logs the ad unit on the Ads tag and clears
    // loaded, so false below means opening a book showed the ad.
    assertTrue(activity.interstitialAd.isLoaded());
    ListView list = activity.findViewById(R.id.listView);
    list.performItemClick(null, 0, 0);
    Screens.nextIntent(activity, BookView01.class);
    assertFalse(activity.interstitialAd.isLoaded());
    assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg
        .contains("ca-app-pub-0000000000000000/0000000000"));
  }

  @Test
  public void olderStoredDatabaseIsReplacedByTheAsset() {
    MainActivity first = Screens.start();
    String path = first.getDatabasePath(DatabaseHelper.dbName).getPath();
    // Marks the stored file with a bookmark row and user version 1, then closes it so the next
    // start reads it from disk.
    SQLiteDatabase stored = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    stored.execSQL("insert into bookmark values (3, 'ஆடாதோடை')");
    stored.setVersion(1);
    stored.close();

    // After the second start the version must be 2 and the bookmark table empty, so replacing the
    // file drops stored bookmarks.
    Screens.start();
    SQLiteDatabase now = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    assertEquals(2, now.getVersion());
    assertEquals(0, DatabaseUtils.queryNumEntries(now, "bookmark"));
    now.close();
  }
}
