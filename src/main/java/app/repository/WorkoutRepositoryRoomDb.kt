/*
 * Stores and reads workouts and exercise types through two Room DAOs taken from one
 * WorkoutDatabase instance, converting between DTOs and entities with shared converter functions.
 * The suspend writes and one-shot reads pass entities straight to the DAOs. The list and
 * single-item reads return LiveData built with switchMap and the mapper objects, so each DAO
 * emission becomes a new DTO holder. Deleting an exercise type first asks the workout DAO which
 * workouts use it, and throws instead of deleting if any do.
 */
package app.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import app.billing.store.exerciseTypeToEntity
import app.billing.store.workoutToDTO
import app.billing.store.workoutToEntity
import app.model.WorkoutSet
import app.workout.dao.ExerciseTypeDao
import app.workout.dao.WorkoutDao

import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.data.WorkoutDatabase
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutRepositoryRoomDb(val context: Context) : WorkoutRepository {
    private val database: WorkoutDatabase = WorkoutDatabase.getDatabase(context.applicationContext)
    private val workoutDao: WorkoutDao = database.workoutDao()
    private val exerciseTypeDao: ExerciseTypeDao = database.exerciseTypeDao()

    //region    Insert
    override suspend fun insertWorkout(workoutDTO: WorkoutDTO): Long {
        // Convert DTO into Workout & WorkoutSets
        val workout = workoutToEntity(workoutDTO)
        // Sets of a workout without an id get -1 here; insertWorkout then gives every set the id
        // the workout row was stored under
        val workoutId = workoutDTO.id ?: -1L
        // Each !! means a set DTO missing any of these values throws NullPointerException before
        // anything is saved.
        val workoutSets = workoutDTO.workoutSets.map { set ->
            WorkoutSet(workoutId,
                    set.orderInWorkout!!,
                    set.exerciseTypeDTO!!.id,
                    set.workTime!!,
                    set.restTime!!,
                    set.numReps!!,
                    set.recoverTime!!)
        }

        //Save
        return workoutDao.insertWorkout(workout, workoutSets)
    }

    override suspend fun insertExerciseType(exerciseTypeDTO: ExerciseTypeDTO): Long {
        val entity = exerciseTypeToEntity(exerciseTypeDTO)
        return exerciseTypeDao.insert(entity)
    }
    //endregion

    //region    Get all
    fun getExerciseTypesLive(): LiveData<List<ExerciseTypeDTO>> {
        // switchMap runs ExerciseTypeListMapper on every list the DAO's LiveData emits and
        // forwards the LiveData it returns.
        return exerciseTypeDao.getAll().switchMap(ExerciseTypeListMapper::apply)
    }

    fun getWorkoutsLive(): LiveData<List<WorkoutDTO>> {
        return workoutDao.getAllWorkouts().switchMap(WorkoutListMapper::apply)
    }
    //endregion

    //region    Get single
    fun getExerciseTypeLive(id: Long?): LiveData<ExerciseTypeDTO?> {
        return when (id) {
            // A null id gives a blank DTO without touching the database. A real id whose row is
            // missing gives null through ExerciseTypeMapper.
            null -> MutableLiveData(ExerciseTypeDTO())
            else -> exerciseTypeDao.getById(id).switchMap(ExerciseTypeMapper::apply)
        }
    }

    override suspend fun getWorkout(workoutId: Long): WorkoutDTO {
        val workout = workoutDao.getWorkoutWithSets(workoutId)
        return workoutToDTO(workout)
    }
    //endregion

    //region    Delete
    /***********************************************************************************************
     * Delete workout definition
     **********************************************************************************************/
    override suspend fun deleteWorkout(workoutId: Long) {
        // The workout is loaded with its sets and converted back to an entity, so deleting costs a
        // read first.
        val workout = workoutToEntity(getWorkout(workoutId))
        workoutDao.delete(workout)
    }

    /***********************************************************************************************
     * If Exercise Type is used in any database Workouts, throw exception. Otherwise delete the
     * Exercise Type
     **********************************************************************************************/
    override suspend fun deleteExerciseType(exerciseTypeDTO: ExerciseTypeDTO) {
        // The usage check and the delete both run on the IO dispatcher. An exception thrown inside
        // propagates out of withContext to the caller.
        withContext(Dispatchers.IO) {
            // Check if any workouts contain this exerciseType
            val workoutsUsingType = workoutDao.getWorkoutNamesUsingExerciseType(exerciseTypeDTO.id!!)

            if (workoutsUsingType.isNotEmpty()) {
                // workouts found
                // Build error message to display in exception
                val uniqueWorkoutNames = workoutsUsingType.toHashSet()
                // With limit 2 and names A, B and C, the message is the prefix, then 'A', 'B',
                // then the truncated text and the postfix.
                val errorMessage = uniqueWorkoutNames.joinToString(
                        prefix = context.getString(R.string.error_delete_et_prefix, exerciseTypeDTO.name),
                        postfix = context.getString(R.string.error_delete_et_postfix),
                        separator = ", ",
                        limit = 2,
                        truncated = context.getString(R.string.error_delete_et_truncated),
                        transform = { "'$it'" }
                )
                // Nothing is deleted in this branch.
                throw IllegalStateException(errorMessage)
            } else {
                // no workouts found
                exerciseTypeDao.delete(exerciseTypeToEntity(exerciseTypeDTO))
            }
        }
    }
    //endregion

    override suspend fun countWorkouts(): Int {
        // The DAO's count is returned directly, with no dispatcher switch here.
        return workoutDao.countWorkouts()
    }
}
