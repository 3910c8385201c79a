/*
 * Creates the set creator's view model from the given set and a new repository built from the
 * context; requesting any other class throws IllegalArgumentException.
 */
package app.workoutset.creator

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.WorkoutRepositoryRoomDb
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO

/**
 * Builds the set creator's view model from the set to edit (or a blank one).
 */
class WorkoutSetCreatorViewModelFactory(private val workoutSet: WorkoutSetDTO, private val context: Context) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(WorkoutSetCreatorViewModel::class.java)) { "Unknown ViewModel class" }
        return WorkoutSetCreatorViewModel(workoutSet, WorkoutRepositoryRoomDb(context)) as T
    }
}
