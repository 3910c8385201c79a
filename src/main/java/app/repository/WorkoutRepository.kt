/*
 * Suspending access to stored workouts and exercise types: counting, loading, inserting and
 * deleting workouts, and inserting and deleting types.
 */
package app.repository

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO

interface WorkoutRepository {

    //region Workouts
    suspend fun countWorkouts(): Int

    suspend fun getWorkout(workoutId: Long): WorkoutDTO

    suspend fun deleteWorkout(workoutId: Long)

    suspend fun insertWorkout(workoutDTO: WorkoutDTO): Long
    //endregion

    //region Exercise types
    suspend fun insertExerciseType(exerciseTypeDTO: ExerciseTypeDTO): Long

    suspend fun deleteExerciseType(exerciseTypeDTO: ExerciseTypeDTO)
    //endregion
}
