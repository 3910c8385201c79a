/*
 * Navigation directions from the saved-workout loader to the workout screen. They carry a workout
 * id and an optional WorkoutDTO as Bundle arguments under the keys workoutId and dto. equals,
 * hashCode and toString are all based on both fields, so two instances with equal arguments
 * compare equal.
 */
package app.workout.loader;

import android.os.Bundle;
import android.os.Parcelable;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLoadSavedWorkoutFragmentToWorkoutFragment implements NavDirections {
    public final long workoutId;
    public final WorkoutDTO dto;

    /**
     * Default arguments are a workout id of -1 and no DTO.
     */
    public ActionLoadSavedWorkoutFragmentToWorkoutFragment() {
        this(-1L, null);
    }

    public ActionLoadSavedWorkoutFragmentToWorkoutFragment(long workoutId, WorkoutDTO dto) {
        this.workoutId = workoutId;
        this.dto = dto;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("workoutId", this.workoutId);
        // The DTO is put as Parcelable when WorkoutDTO implements Parcelable, otherwise as
        // Serializable if it implements that. If it implements neither, no dto key is written. A
        // null dto is still stored under the key when one of the types matches.
        if (!Parcelable.class.isAssignableFrom(WorkoutDTO.class)) {
            if (Serializable.class.isAssignableFrom(WorkoutDTO.class)) {
                bundle.putSerializable("dto", (Serializable) (Object) this.dto);
            }
        } else {
            bundle.putParcelable("dto", this.dto);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_loadSavedWorkoutFragment_to_workoutFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionLoadSavedWorkoutFragmentToWorkoutFragment) {
                ActionLoadSavedWorkoutFragmentToWorkoutFragment other = (ActionLoadSavedWorkoutFragmentToWorkoutFragment) obj;
                if (this.workoutId != other.workoutId || !Intrinsics.areEqual(this.dto, other.dto)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as 31 × hash(workoutId) + hash(dto), using 0 for a null dto. For
        // example, workoutId 1 with a null dto gives 31.
        int hashCode = Long.hashCode(this.workoutId) * 31;
        return hashCode + (this.dto != null ? this.dto.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionLoadSavedWorkoutFragmentToWorkoutFragment(workoutId=");
        builder.append(this.workoutId);
        builder.append(", dto=");
        builder.append(this.dto);
        builder.append(")");
        return builder.toString();
    }
}
