package app.inappreview;

import c.c.b.d.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the review info only when the request succeeded.
 */
public final class ReviewInfoListener<ResultT> implements c.c.b.d.a.g.a<ReviewInfo> {
    public static final ReviewInfoListener INSTANCE = new ReviewInfoListener();

    @Override // c.c.b.d.a.g.a
    public final void a(r<ReviewInfo> rVar) {
        Intrinsics.checkNotNullExpressionValue(rVar, "result");
        if (rVar.g()) {
            ReviewState.reviewInfo = (ReviewInfo) rVar.f();
            return;
        }
        // A failed request leaves no stale info and blocks the prompt.
        ReviewState.reviewInfo = null;
        ReviewState.canAskForReview = false;
    }
}
