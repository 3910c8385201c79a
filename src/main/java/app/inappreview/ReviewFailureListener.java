package app.inappreview;

/**
 * Only logs the failure. Unlike ReviewRequestFailureListener, it leaves canAskForReview unchanged.
 */
public final class ReviewFailureListener implements c.c.b.d.a.g.b {
    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();

    @Override // c.c.b.d.a.g.b
    public final void b(Exception exc) {
        n.a.a.e(exc, "ReviewManager failed to complete review flow", new Object[0]);
    }
}
