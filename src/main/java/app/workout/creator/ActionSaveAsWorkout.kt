/*
 * Navigation directions to the save-as-new dialog; the workout travels as a Parcelable argument
 * named dto, and equal workouts give equal directions.
 */
package app.workout.creator

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO

/**
 * From the creator to the dialog that saves the workout as a new one.
 */
data class ActionSaveAsWorkout(val dto: WorkoutDTO) : NavDirections {
    override fun getActionId() = R.id.action_workoutCreatorFragment_to_saveNewWorkoutDialog

    override fun getArguments() = Bundle().apply { putParcelable("dto", dto) }
}
