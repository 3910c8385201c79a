/*
 * Holds the workout id that the workout creator fragment receives as a navigation argument, read
 * from a Bundle by fromBundle, with equality and hash based on that id alone.
 */
package app.workout.creator;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class WorkoutCreatorFragmentArgs implements NavArgs
{
	public final long workoutId;

	public static final WorkoutCreatorFragmentArgs fromBundle(Bundle bundle)
	{
		// The class loader is set on the bundle before any value is read from it.
		bundle.setClassLoader(WorkoutCreatorFragmentArgs.class.getClassLoader());
		long workoutId;
		// A missing "workoutCreatorWorkoutId" key yields 0, the same value the no-argument
		// constructor uses.
		if (bundle.containsKey("workoutCreatorWorkoutId"))
		{
			workoutId = bundle.getLong("workoutCreatorWorkoutId");
		}
		else
		{
			workoutId = 0L;
		}

		return new WorkoutCreatorFragmentArgs(workoutId);
	}

	public WorkoutCreatorFragmentArgs(long workoutId)
	{
		this.workoutId = workoutId;
	}

	public WorkoutCreatorFragmentArgs()
	{
		this.workoutId = 0L;
	}

	@Override
	public String toString()
	{
		return "WorkoutCreatorFragmentArgs(workoutCreatorWorkoutId=" + this.workoutId + ")";
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(this.workoutId);
	}

	@Override
	public boolean equals(Object other)
	{
		if (this != other)
		{
			if (other instanceof WorkoutCreatorFragmentArgs)
			{
				WorkoutCreatorFragmentArgs args = (WorkoutCreatorFragmentArgs)other;
				if (this.workoutId == args.workoutId) {
					return true;
				}
			}

			return false;
		}
		else return true;
	}
}
