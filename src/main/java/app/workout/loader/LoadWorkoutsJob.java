package app.workout.loader;

import app.billing.store.WorkoutUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that links the workouts source to visibleWorkouts.
 */
@DebugMetadata(c = "com.beldemex.hiit_trainer.ui.workout_loader.WorkoutLoaderViewModel$1", f = "WorkoutLoaderViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadWorkoutsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final WorkoutLoaderViewModel viewModel;

    public LoadWorkoutsJob(WorkoutLoaderViewModel workoutLoaderViewModel, Continuation dVar) {
        super(2, dVar);
        this.viewModel = workoutLoaderViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        // A null completion never gets a job.
        if (dVar == null) {
            Intrinsics.checkNotNullParameter(dVar, "completion");
            throw null;
        }
        // Each start gets a fresh copy bound to the given scope.
        LoadWorkoutsJob loadWorkoutsJob = new LoadWorkoutsJob(this.viewModel, dVar);
        loadWorkoutsJob.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) loadWorkoutsJob;
    }

    @Override
    public final Object invoke(CoroutineScope d0Var, Continuation<? super Unit> dVar) {
        return ((LoadWorkoutsJob) (Continuation) create(d0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WorkoutUtilsKt.throwOnFailure(obj);
        WorkoutLoaderViewModel workoutLoaderViewModel = this.viewModel;
        // From here on, every workouts emission marks the model loaded and rebuilds the list.
        workoutLoaderViewModel.visibleWorkouts.addSource(workoutLoaderViewModel.workouts, new LoadedWorkoutsObserver(this));
        return Unit.INSTANCE;
    }
}
