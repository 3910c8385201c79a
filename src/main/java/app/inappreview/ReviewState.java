/*
 * Static holder for the review manager, ReviewInfo and flag that the job and the listeners share.
 * canAskForReview starts true until one of them overwrites it.
 */
package app.inappreview;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewState {
    public static boolean canAskForReview = true;
    public static final ReviewState INSTANCE = new ReviewState();
    public static ReviewInfo reviewInfo;
    public static ReviewManager reviewManager;
}
