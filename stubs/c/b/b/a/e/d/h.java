package c.b.b.a.e.d;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's client owner (the SDK can't be had here): its log tag, e a map
 * that a task resets, and the client that a(Context) connects. Tasks are its inner b_2.
 */
public class h {

    public final String tag;
    public Map e;
    public a_2 client;

    public h(String tag) {
        this.tag = tag;
    }

    /** Connects to the measurement service stand-in; no context gives no client. */
    public c_2 a(Context context) {
        if (context == null) {
            return null;
        }
        return new c_2(new MeasurementService());
    }

    public static boolean b(String first, String second) {
        return first != null && second != null;
    }

    public void a(Exception e, boolean report, boolean fatal) {
        Log.w(tag, "Measurement task failed", e);
    }

    /** A task run against this owner; b is the time it was made. */
    public abstract class b_2 {
        public final long b;

        public b_2(boolean report) {
            this.b = System.currentTimeMillis();
        }

        public abstract void a();
    }
}
