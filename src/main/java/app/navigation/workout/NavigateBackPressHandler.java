package app.navigation.workout;

import androidx.navigation.NavController;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.ui.workout_complete.WorkoutCompleteFragment;

import h.h.b.f_2;

import k.p.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import k.p.c.i_2;

/**
 * Back-press callback for the workout-complete screen.
 */
public final class NavigateBackPressHandler extends i_2 implements l_2<h.a.b, k.l_2> {
    public final WorkoutCompleteFragment fragment;

    public NavigateBackPressHandler(WorkoutCompleteFragment workoutCompleteFragment) {
        super(1);
        this.fragment = workoutCompleteFragment;
    }

    @Override // k.p.b.l_2
    public k.l_2 c(h.a.b bVar) {
        invoke(bVar);
        return k.l_2.a;
    }

    public final void invoke(h.a.b bVar) {
        int actionId;
        NavController navController;
        // A null receiver is rejected before any navigation.
        if (bVar == null) {
            Intrinsics.checkNotNullParameter(bVar, "$receiver");
            throw null;
        }
        // Unsaved changes send the user to the warning dialog instead of straight home, so edits
        // are not dropped silently.
        if (this.fragment.getWorkoutViewModel().hasUnsavedChanges) {
            navController = f_2.u(this.fragment);
            actionId = com.beldemex.hiit_trainer.R.id.action_workoutCompleteFragment_to_unsavedWorkoutWarningDialog;
        } else {
            navController = f_2.u(this.fragment);
            actionId = com.beldemex.hiit_trainer.R.id.action_workoutCompleteFragment_to_homeScreenFragment;
        }
        WorkoutUtilsKt.navigateToDestination(navController, actionId);
    }
}
