package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's ad request (no ad network here); its Builder makes one.
 */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
