package c.b.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ad network's SDK set-up (no ad network here): keeps the app id it is given.
 */
public final class d0 {

    private static final d0 instance = new d0();

    public String appId;

    public static d0 a() {
        return instance;
    }

    public void a(Context context, String appId) {
        this.appId = appId;
    }
}
