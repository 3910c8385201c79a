/*
 * Logs the exception as an error when the review flow fails. Unlike ReviewRequestFailureListener,
 * it leaves ReviewState untouched.
 */
package app.inappreview;

import com.google.android.play.core.tasks.OnFailureListener;

import timber.log.Timber;

public final class ReviewFailureListener implements OnFailureListener {
    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Timber.e(exc, "ReviewManager failed to complete review flow");
    }
}
