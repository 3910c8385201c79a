/*
 * Access to stored exercise types: a live list, a live lookup by id, suspending insert and update,
 * and a blocking insert; createOrUpdate leaves the choice between insert and update to
 * insertOrUpdateExerciseType.
 */
package app.workout.dao

import androidx.lifecycle.LiveData

import app.billing.store.insertOrUpdateExerciseType
import app.model.ExerciseType

interface ExerciseTypeDao : BaseDao<ExerciseType> {

    /**
     * Emits the types sorted by name.
     */
    fun getAll(): LiveData<List<ExerciseType>>

    suspend fun insert(exerciseType: ExerciseType): Long

    /**
     * Emits null when no row has that id.
     */
    fun getById(id: Long): LiveData<ExerciseType>

    /**
     * Blocking insert that skips a type whose id is taken: it returns -1 then.
     */
    fun insertAndGetId(exerciseType: ExerciseType): Long

    suspend fun update(exerciseType: ExerciseType)

    /**
     * Inserts the type, or updates it when its id is taken; returns its id.
     */
    suspend fun createOrUpdate(item: ExerciseType): Long = insertOrUpdateExerciseType(this, item)
}
