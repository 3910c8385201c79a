package app.inappreview;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.billing.store.WorkoutUtilsKt;

import c.c.b.d.a.e.g_2;
import c.c.b.d.a.g.n_2;
import c.c.b.d.a.g.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.beldemex.hiit_trainer.R;

import f.a.d0;

import h.t.j_2;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Executor;

import k.l_2;
import k.n.j.a.h_2;
import k.p.b.p;

/**
 * Builds the Play Core review manager, requests review info in the background, then decides
 * whether the prompt may be shown.
 */
@k.n.j.a.e(c = "com.beldemex.hiit_trainer.ui.utils.InAppReviewManager$createReviewManager$2", f = "InAppReviewManager.kt", l = {}, m = "invokeSuspend")
public final class CreateReviewManagerJob extends h_2 implements p<d0, k.n.d<? super l_2>, Object> {
    public d0 scope;
    public final Context $context;

    public CreateReviewManagerJob(Context context, k.n.d dVar) {
        super(2, dVar);
        this.$context = context;
    }

    @Override
    public final k.n.d<l_2> h(Object obj, k.n.d<?> dVar) {
        if (dVar == null) {
            k.p.c.h_2.e("completion");
            throw null;
        }
        // Each start gets a fresh job bound to the given scope, so one instance never runs twice.
        CreateReviewManagerJob createReviewManagerJob = new CreateReviewManagerJob(this.$context, dVar);
        createReviewManagerJob.scope = (d0) obj;
        return (k.n.d<l_2>) (k.n.d) createReviewManagerJob;
    }

    @Override // k.p.b.p
    public final Object e(d0 d0Var, k.n.d<? super l_2> dVar) {
        return ((CreateReviewManagerJob) h(d0Var, dVar)).i(l_2.a);
    }

    @Override
    public final Object i(Object obj) {
        WorkoutUtilsKt.throwOnFailure(obj);
        Context applicationContext = this.$context.getApplicationContext();
        int wrapperActivityFlag = PlayCoreDialogWrapperActivity.f;
        PackageManager packageManager = applicationContext.getPackageManager();
        ComponentName componentName = new ComponentName(applicationContext.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        c.c.b.c.a.p(packageManager, componentName, 1);
        // Falls back to the first application context when this call yields null.
        Context applicationContext2 = applicationContext.getApplicationContext();
        if (applicationContext2 != null) {
            applicationContext = applicationContext2;
        }
        c.c.b.d.a.e.c_2 reviewManager = new c.c.b.d.a.e.c_2(new g_2(applicationContext));
        k.p.c.h_2.b(reviewManager, "ReviewManagerFactory.cre\u2026ntext.applicationContext)");
        // Stored before the request starts, so ReviewState holds the manager even if the request
        // later fails.
        ReviewState.reviewManager = reviewManager;
        g_2 reviewService = reviewManager.a;
        g_2.c_4.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        n_2 taskSource = new n_2();
        // The result arrives asynchronously. Its listeners may run after canAskForReview is set
        // below.
        reviewService.a.a(new c.c.b.d.a.e.e(reviewService, taskSource, taskSource));
        r requestTask = taskSource.a;
        ReviewInfoListener reviewInfoListener = ReviewInfoListener.INSTANCE;
        Objects.requireNonNull(requestTask);
        Executor executor = c.c.b.d.a.g.e.a;
        requestTask.b.a(new c.c.b.d.a.g.g_2<>(executor, reviewInfoListener));
        requestTask.e();
        // A failed request clears canAskForReview, whatever the timing check below decides.
        requestTask.b(executor, ReviewRequestFailureListener.INSTANCE);
        Context applicationContext3 = this.$context.getApplicationContext();
        k.p.c.h_2.b(applicationContext3, "context.applicationContext");
        SharedPreferences preferences = j_2.a(applicationContext3);
        long lastAsk = preferences.getLong(applicationContext3.getString(R.string.pref_review_last_ask), 0L);
        boolean canAsk = false;
        // On the first run the timestamp is only recorded and the prompt is never allowed. The
        // stored value is written only here, so later runs compare against this first time.
        if (lastAsk == 0) {
            SharedPreferences preferences2 = j_2.a(applicationContext3);
            SharedPreferences.Editor edit = preferences2.edit();
            edit.putLong(applicationContext3.getString(R.string.pref_review_last_ask), System.currentTimeMillis());
            edit.apply();
        } else {
            // At least three days since the first recorded time, then a one-in-five chance
            boolean waitedLongEnough = lastAsk + ((long) 259200000) <= System.currentTimeMillis();
            k.r.c_2 range = new k.r.c_2(1, 5);
            k.q.c_2.a random = k.q.c_2.b_3;
            boolean randomHit;
            try {
                randomHit = WorkoutUtilsKt.nextIntInRange(random, range) == 5;
            } catch (IllegalArgumentException ex) {
                throw new NoSuchElementException(ex.getMessage());
            }
            if (waitedLongEnough && randomHit) {
                canAsk = true;
            }
        }
        // False unless both the wait and the random draw pass.
        ReviewState.canAskForReview = canAsk;
        return l_2.a;
    }
}
