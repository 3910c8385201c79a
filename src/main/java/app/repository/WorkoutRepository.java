package app.repository;

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import k.l_2;
import k.n.d;

/**
 * Every method delivers its result through the continuation argument, typed by what it yields: an
 * Integer count, a WorkoutDTO, a Long, or l_2.
 */
public interface WorkoutRepository {

    //region Workouts
    Object countWorkouts(d<? super Integer> continuation);

    Object getWorkout(long workoutId, d<? super WorkoutDTO> continuation);

    Object deleteWorkout(long workoutId, d<? super l_2> continuation);

    Object insertWorkout(WorkoutDTO workoutDTO, d<? super Long> continuation);
    //endregion

    //region Exercise types
    Object insertExerciseType(ExerciseTypeDTO exerciseTypeDTO, d<? super Long> continuation);

    Object deleteExerciseType(ExerciseTypeDTO exerciseTypeDTO, d<? super l_2> continuation);
    //endregion
}
