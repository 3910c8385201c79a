package app.workout

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.WorkoutRepositoryRoomDb
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import kotlinx.coroutines.runBlocking

class WorkoutViewModelFactory(private val application: Application,
                              private val context: Context,
                              private val workoutId: Long?,
                              private val workout: WorkoutDTO?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        if (modelClass.isAssignableFrom(WorkoutViewModel::class.java)) {
            // A real id wins over a supplied dto; -1 counts as no id.
            return when {

                // If an existing workout id has been supplied, use that
                workoutId != null && workoutId != -1L ->
                    runBlocking {
                        val workoutRepo = WorkoutRepositoryRoomDb(context)
                        val dto = workoutRepo.getWorkout(workoutId)
                        @Suppress("unchecked_cast") // This is OK because we've just checked the type
                        WorkoutViewModel(application, dto) as T
                    }

                // If a workout dto has been supplied
                workout != null ->
                    @Suppress("unchecked_cast") // This is OK because we've just checked the type
                    WorkoutViewModel(application, workout).apply { hasUnsavedChanges = true } as T

                // Can't obtain a workout - throw an exception!
                else -> throw IllegalArgumentException("Cannot instantiate workout fragment without either an id or a dto.")
            }
        }
        // Only WorkoutViewModel can be created by this factory.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
