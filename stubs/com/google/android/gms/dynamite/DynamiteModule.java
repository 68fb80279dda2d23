package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Stand-in for Google Play services' module loader: with no Play services here, no module is
 * bundled (a) or offered (b), so both versions are 0.
 */
public final class DynamiteModule {

    public static int a(Context context, String module) {
        return 0;
    }

    public static int b(Context context, String module) {
        return 0;
    }
}
