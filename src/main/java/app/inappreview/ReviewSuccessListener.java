/*
 * Logs an info message when the review flow task succeeds. It accepts any result type and changes
 * no state.
 */
package app.inappreview;

import com.google.android.play.core.tasks.OnSuccessListener;

import timber.log.Timber;

public final class ReviewSuccessListener implements OnSuccessListener<Object> {
    public static final ReviewSuccessListener INSTANCE = new ReviewSuccessListener();

    @Override
    public void onSuccess(Object result) {
        Timber.i("ReviewManager success review flow");
    }
}
