/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
 * No ad ever loads.
 */
package com.google.ads.mediation.admob;

/**
 * Names the AdMob network in a request's network extras.
 */
public final class AdMobAdapter {
}
