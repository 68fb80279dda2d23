package c.b.b.a.e.d;

import android.os.IInterface;

/**
 * Stand-in for the measurement service's interface (Google Play services can't be had here).
 */
public interface a_2 extends IInterface {
}
