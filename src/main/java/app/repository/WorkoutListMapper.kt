/*
 * Maps each workout-with-sets row to a WorkoutDTO, keeping input order, and wraps the result in a
 * new LiveData so it can serve as a switchMap function.
 */
package app.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.billing.store.workoutToDTO
import app.workout.store.WorkoutWithSets

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO

object WorkoutListMapper : Function<List<WorkoutWithSets>, LiveData<List<WorkoutDTO>>> {
    override fun apply(workoutsList: List<WorkoutWithSets>): LiveData<List<WorkoutDTO>> {
        // Convert list to DTOs
        val results = workoutsList.map { workout ->
            workoutToDTO(workout)
        }
        return MutableLiveData(results)
    }
}
