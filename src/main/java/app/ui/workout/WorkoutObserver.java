/*
 * A single observer type serves three Boolean LiveData of BaseWorkoutDialog, with kind choosing
 * the behaviour. Kind 0 shows the empty-name snackbar; kind 1 builds and shows a name-too-long
 * snackbar; kind 2 shows a saved message and navigates up. Kinds 0 and 1 set their LiveData back
 * to false after showing, so each true acts once and is not shown again when a new observer gets
 * the current value after a resume. Any other kind reaches throw null, a NullPointerException.
 */
package app.ui.workout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.beldemex.hiit_trainer.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutObserver<T> implements Observer<T> {

    public final int kind;
    public final BaseWorkoutDialog dialog;

    @Override
    public final void onChanged(Object it) {
        Boolean value;
        switch (kind) {
            case 0:
                // Observer for 'name empty' SnackBar
                value = (Boolean) it;
                // A null value throws here instead of failing at unboxing.
                Intrinsics.checkNotNullExpressionValue(value, "it");
                if (value) {
                    // Show alert
                    this.dialog.emptyNameSnackbar.show();
                    // Setting false calls onChanged again with false, which does nothing.
                    this.dialog.getViewModel().nameEmpty.setValue(Boolean.FALSE);
                }
                return;
            case 1:
                // Observer for 'name too long' SnackBar
                value = (Boolean) it;
                Intrinsics.checkNotNullExpressionValue(value, "it");
                if (value) {
                    // Show alert
                    Fragment parent = this.dialog.getParentFragment();
                    View parentView;
                    // The same fallback as in BaseWorkoutDialog: the parent's view when there is
                    // one, otherwise the dialog's own view.
                    if (parent == null || (parentView = parent.getView()) == null) {
                        parentView = this.dialog.requireView();
                    }
                    Snackbar.make(parentView, this.dialog.getString(R.string.name_too_long_warning), Snackbar.LENGTH_SHORT).show();
                    this.dialog.getViewModel().nameTooLong.setValue(Boolean.FALSE);
                }
                return;
            case 2:
                // Observer for 'saved' event
                value = (Boolean) it;
                Intrinsics.checkNotNullExpressionValue(value, "it");

                // If the workout was saved, display a message to say the workout was saved
                if (value) {
                    // requireParentFragment throws when there is no parent fragment, unlike kinds
                    // 0 and 1, which fall back. The snackbar goes on the parent's view so it stays
                    // visible after navigateUp closes the dialog.
                    final View parentView = this.dialog.requireParentFragment().requireView();
                    Activity activity = this.dialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Context appContext = activity.getApplicationContext();
                    // The saved message is formatted with the view model's current workoutName.
                    Snackbar.make(parentView, appContext.getString(R.string.workout_saved, this.dialog.getViewModel().workoutName.getValue()), Snackbar.LENGTH_SHORT).show();
                    // navigateUp pops the dialog's destination off the back stack.
                    NavHostFragment.findNavController(this.dialog).navigateUp();
                }

                return;
        }

        throw null;
    }

    public WorkoutObserver(int kind, BaseWorkoutDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
