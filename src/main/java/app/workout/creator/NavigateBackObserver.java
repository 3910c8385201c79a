/*
 * Observes a Boolean value and, when it is true, moves up one level in the workout creator
 * fragment's navigation; a false value leaves navigation unchanged.
 */
package app.workout.creator;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.beldemex.hiit_trainer.ui.workout_creator.WorkoutCreatorFragment;

public final class NavigateBackObserver implements Observer<Boolean>
{
	@Override
	public void onChanged(Boolean it)
	{
		if (it) {
			NavHostFragment.findNavController(this.fragment).navigateUp();
		}
	}

	public NavigateBackObserver(WorkoutCreatorFragment fragment)
	{
		this.fragment = fragment;
	}

	public final WorkoutCreatorFragment fragment;
}
