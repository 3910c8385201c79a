/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
 * No ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * An empty body; the SDK's version starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
