/*
 * Builds the workout creator's view model for a given workout id, and gives each new instance a
 * new WorkoutRepositoryRoomDb made from the stored context.
 */
package app.workout.creator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.WorkoutRepositoryRoomDb;

public final class WorkoutCreatorViewModelFactory implements ViewModelProvider.Factory
{
	public final Context context;
	public final long workoutId;

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> type)
	{
		// Any type that WorkoutCreatorViewModel cannot be assigned to is rejected, so the
		// unchecked cast below returns an instance of the requested type.
		if (!type.isAssignableFrom(WorkoutCreatorViewModel.class))
		{
			throw new IllegalArgumentException("Unknown ViewModel class");
		}

		WorkoutRepositoryRoomDb repository =
				new WorkoutRepositoryRoomDb(this.context);

		return (T) new WorkoutCreatorViewModel(repository, this.workoutId);
	}

	public WorkoutCreatorViewModelFactory(Context context, long workoutId)
	{
		this.context = context;
		this.workoutId = workoutId;
	}
}
