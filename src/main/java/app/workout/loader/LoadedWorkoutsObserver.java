package app.workout.loader;

import h.p.t;

/**
 * Reacts to workouts emissions. The first one enables rebuilds on sort and search changes.
 */
public final class LoadedWorkoutsObserver implements t {
    public final LoadWorkoutsJob job;

    public LoadedWorkoutsObserver(LoadWorkoutsJob loadWorkoutsJob) {
        this.job = loadWorkoutsJob;
    }

    @Override // h.p.t
    public void d(Object obj) {
        WorkoutLoaderViewModel workoutLoaderViewModel = this.job.viewModel;
        // Must be set before building, so later sort and search changes rebuild too.
        workoutLoaderViewModel.isLoaded = true;
        workoutLoaderViewModel.visibleWorkouts.k(WorkoutLoaderViewModel.buildVisibleWorkouts(workoutLoaderViewModel));
    }
}
