package c.b.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the ad network's ad request; its builder a_2 holds the request's extras in a.
 */
public final class d {

    public static final class a_2 {
        public final Bundle a = new Bundle();
    }
}
