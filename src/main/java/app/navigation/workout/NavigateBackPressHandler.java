/*
 * Handles a back press on the workout-complete screen. When the fragment's workout view model
 * reports unsaved changes, it navigates to the unsaved-workout warning dialog; otherwise it goes
 * straight to the home screen. invoke is the Function1 entry point that receives the
 * OnBackPressedCallback and delegates to handleBackPress.
 */
package app.navigation.workout;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.ui.workout_complete.WorkoutCompleteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateBackPressHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final WorkoutCompleteFragment fragment;

    public NavigateBackPressHandler(WorkoutCompleteFragment workoutCompleteFragment) {
        super(1);
        this.fragment = workoutCompleteFragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        handleBackPress(callback);
        return Unit.INSTANCE;
    }

    /**
     * Requires a non-null callback, and a null one fails before any navigation. Both branches look
     * up the same NavController and differ only in the action id.
     */
    public final void handleBackPress(OnBackPressedCallback callback) {
        int actionId;
        NavController navController;
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
        // The flag is read at the moment of the press, so it reflects changes made after this
        // handler was created.
        if (this.fragment.getWorkoutViewModel().hasUnsavedChanges) {
            navController = NavHostFragment.findNavController(this.fragment);
            actionId = com.beldemex.hiit_trainer.R.id.action_workoutCompleteFragment_to_unsavedWorkoutWarningDialog;
        } else {
            navController = NavHostFragment.findNavController(this.fragment);
            actionId = com.beldemex.hiit_trainer.R.id.action_workoutCompleteFragment_to_homeScreenFragment;
        }
        WorkoutUtilsKt.navigateToDestination(navController, actionId);
    }
}
