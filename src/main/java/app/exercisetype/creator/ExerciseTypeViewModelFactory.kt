/*
 * Supplies the exercise type creator's view model with a fresh repository built from the context,
 * the type id and the set creator's view model.
 */
package app.exercisetype.creator

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.WorkoutRepositoryRoomDb
import app.workoutset.creator.WorkoutSetCreatorViewModel

/**
 * Builds the exercise type creator's view model for the type with exerciseTypeId (null for a new
 * type).
 */
class ExerciseTypeViewModelFactory(
    private val context: Context,
    private val exerciseTypeId: Long?,
    private val workoutSetCreatorViewModel: WorkoutSetCreatorViewModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails with IllegalArgumentException, which makes the unchecked
        // cast below match the request.
        require(modelClass.isAssignableFrom(ExerciseTypeViewModel::class.java)) { "Unknown ViewModel class" }
        return ExerciseTypeViewModel(WorkoutRepositoryRoomDb(context), exerciseTypeId, workoutSetCreatorViewModel) as T
    }
}
