package app.workout.dao;

import app.model.Workout;

import java.util.concurrent.Callable;

public class InsertWorkoutCallable implements Callable<Long> {
    public final WorkoutDaoImpl workoutDao;
    public final Workout workout;

    public InsertWorkoutCallable(WorkoutDaoImpl workoutDao, Workout workout) {
        this.workoutDao = workoutDao;
        this.workout = workout;
    }


    @Override
    public Long call() {
        // __db.k() is reached only if the insert returns normally; __db.f() runs on every path.
        workoutDao.__db.c();
        try {
            // The returned long is passed straight through from the insertion adapter.
            long _result = this.workoutDao.__insertionAdapterOfWorkout.g(workout);
            workoutDao.__db.k();
            return (_result);
        } finally {
            this.workoutDao.__db.f();
        }
    }
}
