/*
 * Runs a(), on an i built from an owner h, a context, two strings and a bundle, then checks what
 * the measurement binder recorded from call 1. That is the unwrapped context, an f carrying fixed
 * numbers, the owner's tag, both strings and the bundle, and a long equal to the object's b. A
 * null context must leave no client, set the owner's e and log one warning. A binder that throws
 * must hand its RemoteException to the owner's a(Exception, boolean, boolean).
 */
package c.b.b.a.e.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientStartTest {

  final Context context = RuntimeEnvironment.getApplication();

  static Bundle bundle() {
    Bundle bundle = new Bundle();
    bundle.putString("key", "value");
    return bundle;
  }

  @Test
  public void startSendsCallOneWithContextParametersAndTime() {
    h owner = new h("FA");
    i task = new i(owner, context, "first", "second", bundle());
    task.a();
    // The cast holds because h.a(Context) wraps a new MeasurementService in c_2, and c_2's
    // asBinder returns that binder.
    MeasurementService service = (MeasurementService) owner.client.asBinder();
    assertSame(context, service.context);
    // b is set from System.currentTimeMillis() when the b_2 is constructed, so the long read by
    // the service must match that moment exactly.
    assertEquals(task.b, service.value);
    f params = service.params;
    // f is rebuilt from the parcel by f.CREATOR, so these fields show what was actually written,
    // in order: long, int, boolean as int, three strings, bundle.
    assertEquals(13001L, params.a);
    assertEquals(0, params.b);
    assertFalse(params.c);
    assertEquals("FA", params.d);
    assertEquals("first", params.e);
    assertEquals("second", params.f);
    assertEquals("value", params.g.getString("key"));

    // With the first string null, the tag and both strings are expected as null, not just the
    // missing one.
    new i(owner, context, null, "second", bundle()).a();
    params = ((MeasurementService) owner.client.asBinder()).params;
    assertNull(params.d);
    assertNull(params.e);
    assertNull(params.f);
  }

  @Test
  public void noClientLogsAWarningAndSendsNothing() {
    h owner = new h("FA");
    // h.a(Context) returns null for a null context, so no client is set and nothing is transacted.
    new i(owner, null, "first", "second", bundle()).a();
    assertNotNull(owner.e);
    assertNull(owner.client);
    assertEquals("Failed to connect to measurement client.", ShadowLog.getLogsForTag("FA").get(0).msg);
  }

  @Test
  public void remoteExceptionGoesToTheOwner() {
    RemoteException failure = new RemoteException("gone");
    // An array holds the reported arguments, because the anonymous class below can only capture
    // effectively final locals but may still write into their elements.
    Object[] reported = new Object[3];
    // Overrides a(Context) with a proxy whose binder throws on every transaction. h0.a(int,
    // Parcel) lets that exception through after recycling both parcels, and the overridden
    // reporter records it instead of logging.
    h owner = new h("FA") {
      @Override
      public c_2 a(Context ignored) {
        return new c_2(new Binder() {
          @Override
          protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
              throws RemoteException {
            throw failure;
          }
        });
      }

      @Override
      public void a(Exception e, boolean report, boolean fatal) {
        reported[0] = e;
        reported[1] = report;
        reported[2] = fatal;
      }
    };
    new i(owner, context, "first", "second", bundle()).a();
    assertSame(failure, reported[0]);
    assertTrue((Boolean) reported[1]);
    assertFalse((Boolean) reported[2]);
  }
}
