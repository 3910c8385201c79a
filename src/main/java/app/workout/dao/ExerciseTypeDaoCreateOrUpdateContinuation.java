/*
 * Holds state for a suspended createOrUpdate call on ExerciseTypeDao. Resuming stores the result,
 * ORs the sign bit into label and calls DefaultImpls.createOrUpdate again with null DAO and item
 * and this continuation. The values it needs come from the public fields here.
 */
package app.workout.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


import app.model.ExerciseType;

@DebugMetadata(
        c = "com.beldemex.hiit_trainer.data.dao.ExerciseTypeDao$DefaultImpls",
        f = "ExerciseTypeDao.kt",
        l = {27},
        m = "createOrUpdate"
)
public final class ExerciseTypeDaoCreateOrUpdateContinuation extends ContinuationImpl {
    public Object source;
    public Object item;
    public long id;
    public int label;
    public Object result;
    public final ExerciseTypeDao dao;

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ExerciseTypeDao.DefaultImpls.createOrUpdate((ExerciseTypeDao)null, (ExerciseType)null, this);
    }

    public ExerciseTypeDaoCreateOrUpdateContinuation(ExerciseTypeDao dao, Continuation continuation) {
        super(continuation);
        this.dao = dao;
    }
}
