package c.b.b.a.e.d;

import android.os.IBinder;

/**
 * Stand-in for the analytics SDK's proxy to the measurement service.
 */
public final class c_2 extends h0 implements a_2 {

    public c_2(IBinder binder) {
        super(binder, a_2.class.getName());
    }
}
