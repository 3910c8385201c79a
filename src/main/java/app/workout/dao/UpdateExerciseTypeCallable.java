package app.workout.dao;

import kotlin.Unit;

import app.model.ExerciseType;

import java.util.concurrent.Callable;

public class UpdateExerciseTypeCallable implements Callable<Unit> {
    public final ExerciseTypeDaoImpl dao;

    /**
     * endTransaction() runs in finally even if the update throws; setTransactionSuccessful() is
     * reached only when the update succeeds, and Unit.INSTANCE is returned.
     */
    public Unit call() {
        dao.database.beginTransaction();

        try {
            dao.updateAdapter.handle(exerciseType);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public final ExerciseType exerciseType;

    public UpdateExerciseTypeCallable(ExerciseTypeDaoImpl dao, ExerciseType exerciseType) {
        super();
        this.dao = dao;
        this.exerciseType = exerciseType;
    }
}
