/*
 * Receives the outcome of the ReviewInfo request. On success it stores the ReviewInfo in
 * ReviewState. Otherwise it clears the stored ReviewInfo and sets canAskForReview to false, so a
 * true from the timing check cannot outlast a failed request.
 */
package app.inappreview;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public static final ReviewInfoListener INSTANCE = new ReviewInfoListener();

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullExpressionValue(task, "result");
        if (task.isSuccessful()) {
            ReviewState.reviewInfo = task.getResult();
            return;
        }
        ReviewState.reviewInfo = null;
        ReviewState.canAskForReview = false;
    }
}
