/*
 * Observes a Boolean LiveData on the workout-complete screen and navigates to the home screen each
 * time it emits true. False emissions are ignored.
 */
package app.navigation.workout;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.workout_complete.WorkoutCompleteFragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutCompleteObserver implements Observer<Boolean> {
    public final WorkoutCompleteFragment fragment;

    public WorkoutCompleteObserver(WorkoutCompleteFragment workoutCompleteFragment) {
        this.fragment = workoutCompleteFragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // A null emission fails this not-null check before the branch is reached.
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value) {
            WorkoutUtilsKt.navigateToDestination(NavHostFragment.findNavController(this.fragment), R.id.action_workoutCompleteFragment_to_homeScreenFragment);
        }
    }
}
