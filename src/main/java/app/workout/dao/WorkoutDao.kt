/*
 * Access to saved workouts stored with their sets: a live list of all of them, one workout with
 * its sets, inserts of a workout alone or together with its sets, a count, and the names of the
 * workouts that use a given exercise type.
 */
package app.workout.dao

import androidx.lifecycle.LiveData

import app.model.Workout
import app.model.WorkoutSet
import app.workout.store.WorkoutWithSets

interface WorkoutDao : BaseDao<Workout> {

    fun getAllWorkouts(): LiveData<List<WorkoutWithSets>>

    suspend fun getWorkoutWithSets(id: Long): WorkoutWithSets

    /**
     * Not a suspend function, so it runs on the caller's thread.
     */
    fun insertSets(sets: List<@JvmSuppressWildcards WorkoutSet>)

    suspend fun insertWorkout(workout: Workout): Long

    suspend fun insertWorkout(workout: Workout, sets: List<@JvmSuppressWildcards WorkoutSet>): Long

    suspend fun countWorkouts(): Int

    /**
     * Blocking as well; it returns the names directly rather than through a continuation.
     */
    fun getWorkoutNamesUsingExerciseType(exerciseTypeId: Long): List<String>
}
