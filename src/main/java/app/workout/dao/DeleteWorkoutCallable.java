/*
 * Performs one Workout delete for WorkoutDaoImpl.delete, which passes it to
 * CoroutinesRoom.execute. It opens a transaction on the DAO's database, removes the row matching
 * the workout's id through the DAO's deletion adapter, and marks success before the finally block
 * ends the transaction.
 */
package app.workout.dao;

import kotlin.Unit;

import app.model.Workout;

import java.util.concurrent.Callable;

public class DeleteWorkoutCallable implements Callable<Unit> {
    public final WorkoutDaoImpl workoutDao;
    public final Workout workout;

    public DeleteWorkoutCallable(WorkoutDaoImpl workoutDao, Workout workout) {
        this.workoutDao = workoutDao;
        this.workout = workout;
    }

    @Override
    public Unit call() {
        // A workout whose id matches no row still completes normally and returns Unit.INSTANCE.
        workoutDao.__db.beginTransaction();
        try {
            this.workoutDao.__deletionAdapterOfWorkout.handle(workout);
            workoutDao.__db.setTransactionSuccessful();
            return (Unit.INSTANCE);
        } finally {
            this.workoutDao.__db.endTransaction();
        }
    }
}
