/*
 * Handles the save choices of the workout creator's speed-dial menu. It refuses a workout with no
 * sets, then matches the chosen item by its title text. "Save as" navigates with
 * ActionSaveAsWorkout. "Overwrite existing" first counts saved workouts and navigates with
 * ActionOverwriteWorkout only if there is at least one. Both actions carry the view model's
 * current workout.
 */
package app.workout.creator;

import android.view.MenuItem;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;
import com.beldemex.hiit_trainer.ui.workout_creator.WorkoutCreatorFragment;

import app.billing.store.WorkoutUtilsKt;

import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SaveWorkoutMenuListener extends SimpleMenuListenerAdapter
{
	public final WorkoutCreatorFragment fragment;

	@Override
	public boolean onMenuItemSelected(MenuItem menuItem)
	{
		WorkoutDTO workout = this.fragment.getViewModel().workout.getValue();
		if (workout == null) {
			throw new NullPointerException();
		}

		NavDirections actionNavigator;
		// A workout with no sets shows the fragment's prepared snackbar and navigates nowhere.
		if (workout.workoutSets.isEmpty())
		{
			this.fragment.noSetsSnackbar.show();
			return false;
		}
		else
		{
			// Titles are compared with the resolved string resources, so a menu item whose title
			// matches neither string is ignored and returns false.
			if (Objects.equals(menuItem.getTitle(), this.fragment.requireContext().getString(R.string.save_as)))
			{
				WorkoutDTO value = this.fragment.getViewModel().workout.getValue();
				if (value == null) {
					throw new NullPointerException();
				}

				actionNavigator = new ActionSaveAsWorkout(value);
			}
			else
			{
				if (!Objects.equals(menuItem.getTitle(), this.fragment.getResources().getString(R.string.overwrite_existing)))
				{
					return false;
				}

				Number savedCount = (Number)WorkoutUtilsKt.runBlockingCoroutine(EmptyCoroutineContext.INSTANCE, new CountSavedWorkouts(this.fragment.getViewModel()));

				// With no saved workouts there is nothing to overwrite, so a short snackbar replaces
				// the navigation.
				if (savedCount.intValue() == 0)
				{
					Snackbar.make(this.fragment.requireView(), this.fragment.getString(R.string.no_saved_workouts), Snackbar.LENGTH_SHORT).show();
					return false;
				}

				WorkoutDTO value = this.fragment.getViewModel().workout.getValue();
				if (value == null) {
					throw new NullPointerException();
				}

				actionNavigator = new ActionOverwriteWorkout(value);
			}
		}

		WorkoutUtilsKt.navigateToAction(NavHostFragment.findNavController(this.fragment), actionNavigator);
		// Returns false on every path, after navigation as well as after a snackbar.
		return false;
	}

	public SaveWorkoutMenuListener(WorkoutCreatorFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
}
