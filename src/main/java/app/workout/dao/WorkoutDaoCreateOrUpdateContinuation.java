/*
 * Holds state for a suspended call on WorkoutDao. Resuming stores the result, ORs the sign bit
 * into label and calls WorkoutUtilsKt.insertWorkoutWithSets with null arguments and this
 * continuation. The values it needs come from the public fields here.
 */
package app.workout.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.billing.store.WorkoutUtilsKt;
import app.model.Workout;

@DebugMetadata(
        c = "com.beldemex.hiit_trainer.data.dao.WorkoutDao$DefaultImpls",
        f = "WorkoutDao.kt",
        l = {24},
        m = "createOrUpdate"
)
public final class WorkoutDaoCreateOrUpdateContinuation extends ContinuationImpl {
    public Object source;
    public Object id;
    public Object item;
    public int label;
    public Object result;
    public final WorkoutDao dao;

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WorkoutUtilsKt.insertWorkoutWithSets((WorkoutDao)null, (Workout)null, null, this);
    }

    public WorkoutDaoCreateOrUpdateContinuation(WorkoutDao dao, Continuation continuation) {
        super(continuation);
        this.dao = dao;
    }
}
