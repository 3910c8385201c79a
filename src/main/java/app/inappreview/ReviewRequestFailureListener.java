package app.inappreview;

/**
 * Logs the request failure and blocks the prompt.
 */
public final class ReviewRequestFailureListener implements c.c.b.d.a.g.b {
    public static final ReviewRequestFailureListener INSTANCE = new ReviewRequestFailureListener();

    @Override // c.c.b.d.a.g.b
    public final void b(Exception exc) {
        n.a.a.e(exc, "InAppReview manager request failed", new Object[0]);
        ReviewState.canAskForReview = false;
    }
}
