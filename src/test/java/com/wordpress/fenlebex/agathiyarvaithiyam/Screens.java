/*
 * Drives activities as a user does. start() builds MainActivity through its full setup. tap()
 * fires an action bar item by id. nextIntent() takes the next started intent and checks its target
 * class, and next() builds that activity from it.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;

/** Drives the screens as a user does: action bar items, rows, and the screen each one starts. */
final class Screens {

  /**
   * setup() runs create through resume and makes the activity visible, so the action bar menu
   * exists for tap().
   */
  static MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Taps an item of the options menu that the action bar has prepared. */
  static void tap(Activity activity, int id) {
    ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(id, 0);
  }

  static Intent nextIntent(Activity from, Class<?> screen) {
    // The intent is removed once read; if nothing was started it is null and the check below fails
    // with a NullPointerException.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** Starts the screen that the given one asked for. */
  static <T extends Activity> T next(Activity from, Class<T> screen) {
    return Robolectric.buildActivity(screen, nextIntent(from, screen)).setup().get();
  }
}
