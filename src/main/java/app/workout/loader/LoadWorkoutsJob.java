package app.workout.loader;

import app.billing.store.WorkoutUtilsKt;

import f.a.d0;

import k.l_2;
import k.n.j.a.h_2;
import k.p.b.p;

/**
 * Coroutine that links the workouts source to visibleWorkouts.
 */
@k.n.j.a.e(c = "com.beldemex.hiit_trainer.ui.workout_loader.WorkoutLoaderViewModel$1", f = "WorkoutLoaderViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadWorkoutsJob extends h_2 implements p<d0, k.n.d<? super l_2>, Object> {
    public d0 scope;
    public final WorkoutLoaderViewModel viewModel;

    public LoadWorkoutsJob(WorkoutLoaderViewModel workoutLoaderViewModel, k.n.d dVar) {
        super(2, dVar);
        this.viewModel = workoutLoaderViewModel;
    }

    @Override
    public final k.n.d<l_2> h(Object obj, k.n.d<?> dVar) {
        // A null completion never gets a job.
        if (dVar == null) {
            k.p.c.h_2.e("completion");
            throw null;
        }
        // Each start gets a fresh copy bound to the given scope.
        LoadWorkoutsJob loadWorkoutsJob = new LoadWorkoutsJob(this.viewModel, dVar);
        loadWorkoutsJob.scope = (d0) obj;
        return (k.n.d<l_2>) (k.n.d) loadWorkoutsJob;
    }

    @Override // k.p.b.p
    public final Object e(d0 d0Var, k.n.d<? super l_2> dVar) {
        return ((LoadWorkoutsJob) h(d0Var, dVar)).i(l_2.a);
    }

    @Override
    public final Object i(Object obj) {
        WorkoutUtilsKt.throwOnFailure(obj);
        WorkoutLoaderViewModel workoutLoaderViewModel = this.viewModel;
        // From here on, every workouts emission marks the model loaded and rebuilds the list.
        workoutLoaderViewModel.visibleWorkouts.l(workoutLoaderViewModel.workouts, new LoadedWorkoutsObserver(this));
        return l_2.a;
    }
}
