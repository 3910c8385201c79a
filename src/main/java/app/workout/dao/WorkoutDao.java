package app.workout.dao;

import androidx.lifecycle.LiveData;

import app.model.Workout;
import app.model.WorkoutSet;
import app.workout.store.WorkoutWithSets;

import java.util.List;

public interface WorkoutDao extends BaseDao<Workout>{

    LiveData<List<WorkoutWithSets>> getAllWorkouts();

    /* suspend */
    public abstract Object getWorkoutWithSets(long id,
                                              k.n.d<? super WorkoutWithSets> continuation);

    /**
     * Not a suspend function, so it runs on the caller's thread.
     */
    public abstract void insertSets(List<WorkoutSet> sets);

    public abstract Object insertWorkout(Workout workout, List<WorkoutSet> sets, k.n.d<? super Long> continuation);

    public abstract Object countWorkouts(k.n.d<? super Integer> continuation);

    /**
     * Blocking as well; it returns the names directly rather than through a continuation.
     */
    public abstract List<String> getSetNamesForWorkout(long workoutId);
}
