package app.workout.dao;

import app.model.ExerciseType;

import java.util.concurrent.Callable;

import k.l_2;

public class DeleteExerciseTypeCallable implements Callable<l_2> {
    public final ExerciseTypeDaoImpl dao;

    /**
     * f() runs in finally even if the delete throws; k() is reached only when the delete succeeds,
     * and l_2.a is returned.
     */
    public l_2 call() {
        dao.database.c();

        try {
            dao.deletionAdapter.f(this.exerciseType);
            dao.database.k();
            return l_2.a;
        } finally {
            dao.database.f();
        }
    }

    public final ExerciseType exerciseType;

    public DeleteExerciseTypeCallable(ExerciseTypeDaoImpl dao, ExerciseType exerciseType) {
        super();
        this.dao = dao;
        this.exerciseType = exerciseType;
    }
}
