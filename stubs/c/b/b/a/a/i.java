package c.b.b.a.a;

import android.content.Context;
import android.util.Log;

import c.b.b.a.e.a.y;

/**
 * Stand-in for the ad network's interstitial ad (no ad network here). A load marks it ready;
 * showing logs one line naming the ad unit and clears ready. Callers reach the loader through
 * field a, which is the ad itself.
 */
public final class i {

    public final i a = this;
    public String adUnitId;
    private boolean ready;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(y request) {
        ready = true;
    }

    public boolean b() {
        return ready;
    }

    public void c() {
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        ready = false;
    }
}
