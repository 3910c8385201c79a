/*
 * Logs an info message when the review flow task completes, whatever its outcome. It changes no
 * state and is shared through its single INSTANCE.
 */
package app.inappreview;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import timber.log.Timber;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Timber.i("ReviewManager completed review flow");
    }
}
