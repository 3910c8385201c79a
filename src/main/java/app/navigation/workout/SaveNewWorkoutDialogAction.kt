/*
 * Describes a navigation action that opens the save-new-workout dialog and carries one nullable
 * WorkoutDTO under the Bundle key "dto". getArguments tries Parcelable before Serializable, and it
 * throws if WorkoutDTO is neither.
 */
package app.navigation.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import java.io.Serializable

class SaveNewWorkoutDialogAction(val dto: WorkoutDTO?) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WorkoutDTO::class.java)) {
            result.putParcelable("dto", this.dto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutDTO::class.java)) {
            result.putSerializable("dto", this.dto as Serializable?)
        } else {
            throw UnsupportedOperationException(WorkoutDTO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The destination comes only from this id; the DTO changes just the arguments.
     */
    override fun getActionId(): Int = R.id.action_workoutCompleteFragment_to_saveNewWorkoutDialog

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveNewWorkoutDialogAction) return false
        if (dto != other.dto) return false
        return true
    }

    /**
     * A null dto hashes to 0, so two actions with null DTOs are equal and have the same hash.
     */
    override fun hashCode(): Int {
        return dto?.hashCode() ?: 0
    }

    override fun toString(): String {
        return("ActionWorkoutCompleteFragmentToSaveNewWorkoutDialog(" +
                "dto=$dto)")
    }
}
