/*
 * Back-press handler for the workout creator, written as a Kotlin function of the
 * OnBackPressedCallback, which it does not use. With unsaved changes in the view model it
 * navigates to the unsaved-changes warning dialog; otherwise it goes up one level.
 */
package app.workout.creator;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.workout_creator.WorkoutCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnsavedChangesBackHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit>
{
	@Override
	public Unit invoke(OnBackPressedCallback receiver)
	{
		if (this.fragment.getViewModel().hasUnsavedChanges)
		{
			WorkoutUtilsKt.navigateToDestination(NavHostFragment.findNavController(this.fragment), R.id.action_workoutCreatorFragment_to_unsavedChangesWarningDialog);
		}
		else
		{
			NavHostFragment.findNavController(this.fragment).navigateUp();
		}

		return Unit.INSTANCE;
	}

	public UnsavedChangesBackHandler(WorkoutCreatorFragment fragment)
	{
		// The 1 is the arity passed to Kotlin's Lambda base class, matching the single parameter
		// of invoke.
		super(1);
		this.fragment = fragment;
	}

	public final WorkoutCreatorFragment fragment;
}
