/*
 * Logs a failed ReviewInfo request and forces ReviewState.canAskForReview to false.
 * CreateReviewManagerJob registers it after writing the flag, so a failure overrides the flag.
 */
package app.inappreview;

import com.google.android.play.core.tasks.OnFailureListener;

import timber.log.Timber;

public final class ReviewRequestFailureListener implements OnFailureListener {
    public static final ReviewRequestFailureListener INSTANCE = new ReviewRequestFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Timber.e(exc, "InAppReview manager request failed");
        ReviewState.canAskForReview = false;
    }
}
