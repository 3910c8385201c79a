/*
 * Performs one Workout insert for the single-argument WorkoutDaoImpl.insertWorkout inside a
 * transaction it opens itself on the DAO's database, and returns the id produced by the DAO's
 * insertion adapter.
 */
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
        // __db.setTransactionSuccessful() is reached only if the insert returns normally; __db.endTransaction() runs on every path.
        workoutDao.__db.beginTransaction();
        try {
            // insertAndReturnId yields the row id of the written row. Because the adapter's
            // statement is INSERT OR REPLACE, a workout whose id already exists replaces that row
            // instead of failing.
            long _result = this.workoutDao.__insertionAdapterOfWorkout.insertAndReturnId(workout);
            workoutDao.__db.setTransactionSuccessful();
            return (_result);
        } finally {
            this.workoutDao.__db.endTransaction();
        }
    }
}
