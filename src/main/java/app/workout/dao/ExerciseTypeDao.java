package app.workout.dao;

import androidx.lifecycle.LiveData;

import app.model.ExerciseType;

import java.util.List;

public interface ExerciseTypeDao extends BaseDao<ExerciseType>{

    /**
     * Emits the types sorted by name.
     */
    public abstract LiveData<List<ExerciseType>> getAll();

    /* suspend */
    public abstract Object insert(ExerciseType exerciseType,
                                  k.n.d<? super Long> continuation);

    /**
     * Emits null when no row has that id.
     */
    LiveData<ExerciseType> getById(long id);
}
