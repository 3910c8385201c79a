/*
 * Describes a navigation action that opens the overwrite-existing-workout dialog and carries one
 * nullable WorkoutDTO. A navigation controller takes the destination from getActionId and the
 * arguments Bundle from getArguments, where the DTO is stored under the key "dto". Equality and
 * hashing depend only on that DTO.
 */
package app.navigation.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import java.io.Serializable

class OverwriteExistingWorkoutDialogAction(val dto: WorkoutDTO?) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the WorkoutDTO class, not on the instance, so a null dto still
        // takes this branch and is stored as null.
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

    override fun getActionId(): Int = R.id.action_workoutCompleteFragment_to_overwriteExistingWorkoutDialog

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverwriteExistingWorkoutDialogAction) return false
        if (dto != other.dto) return false
        return true
    }

    override fun hashCode(): Int {
        return dto?.hashCode() ?: 0
    }

    override fun toString(): String {
        return("ActionWorkoutCompleteFragmentToOverwriteExistingWorkoutDialog(" +
                "dto=$dto)")
    }
}
