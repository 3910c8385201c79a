package app.inappreview;

/**
 * Only logs success. The result object is ignored and no state changes.
 */
public final class ReviewSuccessListener<ResultT> implements c.c.b.d.a.g.c_2 {
    public static final ReviewSuccessListener INSTANCE = new ReviewSuccessListener();

    @Override // c.c.b.d.a.g.c_2
    public void a(Object result) {
        n.a.a.b("ReviewManager success review flow", new Object[0]);
    }
}
