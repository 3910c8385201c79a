package app.navigation.workout;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.workout_complete.WorkoutCompleteFragment;

import h.h.b.f_2;
import h.p.t;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes home only when the observed value is true. False is ignored.
 */
public final class WorkoutCompleteObserver<T> implements t {
    public final WorkoutCompleteFragment fragment;

    public WorkoutCompleteObserver(WorkoutCompleteFragment workoutCompleteFragment) {
        this.fragment = workoutCompleteFragment;
    }

    @Override // h.p.t
    public void d(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            WorkoutUtilsKt.navigateToDestination(f_2.u(this.fragment), R.id.action_workoutCompleteFragment_to_homeScreenFragment);
        }
    }
}
