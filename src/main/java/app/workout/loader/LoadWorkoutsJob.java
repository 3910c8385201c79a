/*
 * Coroutine body, launched by WorkoutLoaderViewModel's constructor, that wires the repository's
 * workouts LiveData into visibleWorkouts. Once the source is attached, each workouts emission
 * reaches a LoadedWorkoutsObserver, which marks the view model loaded and rebuilds the visible
 * list. invoke runs a fresh copy made by create, bound to the same view model.
 */
package app.workout.loader;

import app.billing.store.WorkoutUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.beldemex.hiit_trainer.ui.workout_loader.WorkoutLoaderViewModel$1", f = "WorkoutLoaderViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadWorkoutsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final WorkoutLoaderViewModel viewModel;

    public LoadWorkoutsJob(WorkoutLoaderViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        LoadWorkoutsJob loadWorkoutsJob = new LoadWorkoutsJob(this.viewModel, completion);
        loadWorkoutsJob.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) loadWorkoutsJob;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((LoadWorkoutsJob) (Continuation) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WorkoutUtilsKt.throwOnFailure(result);
        // addSource only attaches the source. The first rebuild happens when workouts emits while
        // visibleWorkouts has an active observer, so isLoaded stays false until then.
        this.viewModel.visibleWorkouts.addSource(this.viewModel.workouts, new LoadedWorkoutsObserver(this));
        return Unit.INSTANCE;
    }
}
