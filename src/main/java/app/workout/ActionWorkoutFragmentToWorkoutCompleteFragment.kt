/*
 * Navigation directions for one fixed action id, carrying an optional workout and its id as
 * arguments. The navigation component reads getActionId and getArguments, while equals, hashCode
 * and toString work on the same two values.
 */
package app.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import java.io.Serializable

class ActionWorkoutFragmentToWorkoutCompleteFragment(
    val dto: WorkoutDTO?,
    val workoutId: Long,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_workoutFragment_to_workoutCompleteFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class rather than the instance, so a null dto is
        // still stored under "dto". If WorkoutDTO implements neither interface, every call throws.
        if (Parcelable::class.java.isAssignableFrom(WorkoutDTO::class.java)) {
            result.putParcelable("dto", this.dto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutDTO::class.java)) {
            result.putSerializable("dto", this.dto as Serializable?)
        } else {
            throw UnsupportedOperationException(WorkoutDTO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("workoutId", this.workoutId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionWorkoutFragmentToWorkoutCompleteFragment

        if (dto != other.dto) return false
        if (workoutId != other.workoutId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dto contributes 0, so a null dto with workoutId 5 hashes to 31 * 0 + 5 = 5.
        var result = dto?.hashCode() ?: 0
        result = 31 * result + workoutId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionWorkoutFragmentToWorkoutCompleteFragment(dto=$dto, workoutId=$workoutId)"
    }
}
