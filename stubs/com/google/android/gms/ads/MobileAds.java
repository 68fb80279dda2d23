package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's SDK set-up (no ad network here): keeps the app id it is given.
 */
public final class MobileAds {

    public static String appId;

    /**
     * Only keeps the id here; the SDK's initialize also sets the SDK up.
     */
    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
