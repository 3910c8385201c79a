package app.inappreview;

import c.c.b.d.a.g.r;

/**
 * Only logs that the review flow finished. The task result is never read.
 */
public final class ReviewCompleteListener<ResultT> implements c.c.b.d.a.g.a<Void> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override // c.c.b.d.a.g.a
    public final void a(r<Void> rVar) {
        n.a.a.b("ReviewManager completed review flow", new Object[0]);
    }
}
