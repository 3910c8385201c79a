/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which is not served here:
 * only the members the app calls. A review request fails, as it does on a device without the Play
 * Store, so no review flow is ever shown.
 */
package com.google.android.play.core.review;

/**
 * What a successful request hands over to launch the review flow. The stand-in never makes one.
 */
public abstract class ReviewInfo {
}
