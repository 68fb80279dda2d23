package c.b.b.a.e.a;

import android.os.Bundle;

/**
 * Stand-in for the ad network's ad request, made from the builder's extras.
 */
public final class y {

    public final Bundle extras;

    public y(Bundle extras) {
        this.extras = extras;
    }
}
