package app.workout.dao;

import kotlin.Unit;

import app.model.ExerciseType;

import java.util.concurrent.Callable;

public class DeleteExerciseTypeCallable implements Callable<Unit> {
    public final ExerciseTypeDaoImpl dao;

    /**
     * endTransaction() runs in finally even if the delete throws; setTransactionSuccessful() is
     * reached only when the delete succeeds, and Unit.INSTANCE is returned.
     */
    public Unit call() {
        dao.database.beginTransaction();

        try {
            dao.deletionAdapter.handle(this.exerciseType);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

    public final ExerciseType exerciseType;

    public DeleteExerciseTypeCallable(ExerciseTypeDaoImpl dao, ExerciseType exerciseType) {
        super();
        this.dao = dao;
        this.exerciseType = exerciseType;
    }
}
