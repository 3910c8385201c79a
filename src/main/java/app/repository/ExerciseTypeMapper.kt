package app.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.billing.store.exerciseTypeToDTO
import app.model.ExerciseType

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO

/**
 * Used with switchMap for a single entity. Each emission builds a new LiveData holding one DTO, or
 * null when the entity is missing.
 */
object ExerciseTypeMapper : Function<ExerciseType?, LiveData<ExerciseTypeDTO?>> {
    override fun apply(exerciseType: ExerciseType?): LiveData<ExerciseTypeDTO?> {
        return MutableLiveData(exerciseType?.let { exerciseTypeToDTO(it) })
    }
}
