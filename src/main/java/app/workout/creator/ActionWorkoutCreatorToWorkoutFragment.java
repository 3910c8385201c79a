/*
 * Navigation action from the workout creator to the workout screen that carries a workout id and
 * an optional workout DTO. getArguments packs both into a Bundle for the destination, and equals,
 * hashCode and toString go by these two fields.
 */
package app.workout.creator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import java.io.Serializable;
import java.util.Objects;

public final class ActionWorkoutCreatorToWorkoutFragment implements NavDirections
{
	public final long workoutId;

	@Nullable
	public final WorkoutDTO dto;

	@NonNull
	@Override
	public Bundle getArguments()
	{
		Bundle arguments = new Bundle();
		arguments.putLong("workoutId", this.workoutId);

		// The DTO goes in under "dto" as a Parcelable if WorkoutDTO implements Parcelable, else as
		// a Serializable if it implements that; with neither, only workoutId is put.
		if (Parcelable.class.isAssignableFrom(WorkoutDTO.class)) {
			arguments.putParcelable("dto", dto);
		}
		else if (Serializable.class.isAssignableFrom(WorkoutDTO.class)) {
			arguments.putSerializable("dto", (Serializable)(Object)dto);
		}

		return arguments;
	}

	@Override
	public int getActionId()
	{
		return R.id.action_workoutCreatorFragment_to_workoutFragment;
	}

	public ActionWorkoutCreatorToWorkoutFragment(long workoutId, @Nullable WorkoutDTO dto)
	{
		this.workoutId = workoutId;
		this.dto = dto;
	}

	public ActionWorkoutCreatorToWorkoutFragment() {
		// Without arguments the id is -1 and no DTO is sent.
		this.workoutId = -1L;
		this.dto = null;
	}

	@NonNull
	@Override
	public String toString()
	{
		return "ActionWorkoutCreatorFragmentToWorkoutFragment(workoutId=" + this.workoutId + ", dto=" + this.dto + ")";
	}

	@Override
	public int hashCode()
	{
		int result = Long.hashCode(this.workoutId);

		return result * 31 + (this.dto != null ? this.dto.hashCode() : 0);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this != o)
		{
			if (o instanceof ActionWorkoutCreatorToWorkoutFragment)
			{
				ActionWorkoutCreatorToWorkoutFragment action = (ActionWorkoutCreatorToWorkoutFragment) o;
				if (this.workoutId == action.workoutId && Objects.equals(this.dto, action.dto)) {
					return true;
				}
			}

			return false;
		}
		else return true;
	}
}
