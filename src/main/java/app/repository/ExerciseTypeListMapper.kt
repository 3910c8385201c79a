/*
 * Converts a list of exercise-type entities into DTOs, one per entry in the same order, and wraps
 * the new list in a fresh LiveData so it can serve as a switchMap function.
 */
package app.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.billing.store.exerciseTypeToDTO
import app.model.ExerciseType

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO

object ExerciseTypeListMapper : Function<List<ExerciseType>, LiveData<List<ExerciseTypeDTO>>> {
    override fun apply(exerciseTypesList: List<ExerciseType>): LiveData<List<ExerciseTypeDTO>> {
        // Convert list to DTOs
        val results = ArrayList<ExerciseTypeDTO>()
        for (et in exerciseTypesList) {
            results.add(exerciseTypeToDTO(et))
        }
        // An empty input list yields a LiveData holding an empty list.
        return MutableLiveData(results)
    }
}
