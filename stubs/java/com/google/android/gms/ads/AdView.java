/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
 * No ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner: an empty frame, since no ad loads.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Fetches nothing and calls no listener, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }
}
