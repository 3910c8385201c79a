/*
 * Sets up the in-app review flow inside a coroutine: it creates a ReviewManager, stores it in
 * ReviewState, starts an asynchronous request for ReviewInfo, and decides from a stored timestamp
 * and a random draw whether canAskForReview is set. The shared state lives in ReviewState's static
 * fields, which ReviewInfoListener and ReviewRequestFailureListener also write when the request
 * finishes. invoke builds a fresh copy through create and then runs invokeSuspend on that copy.
 */
package app.inappreview;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.billing.store.WorkoutUtilsKt;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.beldemex.hiit_trainer.R;

import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.beldemex.hiit_trainer.ui.utils.InAppReviewManager$createReviewManager$2", f = "InAppReviewManager.kt", l = {}, m = "invokeSuspend")
public final class CreateReviewManagerJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Context context;

    public CreateReviewManagerJob(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        CreateReviewManagerJob createReviewManagerJob = new CreateReviewManagerJob(this.context, completion);
        createReviewManagerJob.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) createReviewManagerJob;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((CreateReviewManagerJob) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WorkoutUtilsKt.throwOnFailure(result);
        Context applicationContext = this.context.getApplicationContext();
        ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
        Intrinsics.checkNotNullExpressionValue(reviewManager, "ReviewManagerFactory.cre\u2026ntext.applicationContext)");
        // Stored before the request starts, so the manager is in ReviewState once this job has
        // run, whether or not ReviewInfo ever arrives.
        ReviewState.reviewManager = reviewManager;
        // The result arrives asynchronously, on the main thread. Its listeners may run after
        // canAskForReview is set below.
        Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();
        ReviewInfoListener reviewInfoListener = ReviewInfoListener.INSTANCE;
        Objects.requireNonNull(requestTask);
        requestTask.addOnCompleteListener(reviewInfoListener);
        Context appContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // A value of 0 means no timestamp has been stored yet, and the key is read and written
        // through the same string resource.
        long lastAsk = preferences.getLong(appContext.getString(R.string.pref_review_last_ask), 0L);
        boolean canAsk = false;
        // On the first run the current time is recorded and canAsk stays false. The timestamp is
        // written only in this branch, so later runs measure from this first time.
        if (lastAsk == 0) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(appContext.getString(R.string.pref_review_last_ask), System.currentTimeMillis());
            edit.apply();
        } else {
            // At least three days since the first recorded time, then a one-in-five chance
            boolean waitedLongEnough = lastAsk + 259200000L <= System.currentTimeMillis();
            // With lastAsk = T, the wait check passes once the clock reaches T + 259,200,000 ms,
            // which is 3 × 24 × 60 × 60 × 1000. The draw must then equal 5, the top of this 1..5
            // range.
            IntRange range = new IntRange(1, 5);
            Random random = Random.Default;
            boolean randomHit;
            try {
                randomHit = WorkoutUtilsKt.nextIntInRange(random, range) == 5;
            } catch (IllegalArgumentException ex) {
                // An IllegalArgumentException from the draw is rethrown as NoSuchElementException
                // carrying the same message.
                throw new NoSuchElementException(ex.getMessage());
            }
            // Both conditions must hold. The draw is made even when the wait check has already
            // failed.
            if (waitedLongEnough && randomHit) {
                canAsk = true;
            }
        }
        // Overwrites the shared flag on every run, which sets it back to false on a first run or a
        // missed draw.
        ReviewState.canAskForReview = canAsk;
        // Added after the flag is written, so a failed request clears canAskForReview, whatever
        // the timing check decided.
        requestTask.addOnFailureListener(ReviewRequestFailureListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
