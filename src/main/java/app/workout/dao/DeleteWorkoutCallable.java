package app.workout.dao;

import app.model.Workout;

import java.util.concurrent.Callable;

import k.l_2;

public class DeleteWorkoutCallable implements Callable<l_2> {
    public final WorkoutDaoImpl workoutDao;
    public final Workout workout;

    public DeleteWorkoutCallable(WorkoutDaoImpl workoutDao, Workout workout) {
        this.workoutDao = workoutDao;
        this.workout = workout;
    }

    @Override
    public l_2 call() {
        // A workout whose id matches no row still completes normally and returns l_2.a.
        workoutDao.__db.c();
        try {
            // Rows are matched by id alone, so the other Workout fields do not affect which row is
            // deleted.
            this.workoutDao.__deletionAdapterOfWorkout.f(workout);
            workoutDao.__db.k();
            return (l_2.a);
        } finally {
            this.workoutDao.__db.f();
        }
    }
}
