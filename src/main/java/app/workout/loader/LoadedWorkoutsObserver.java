/*
 * Reacts to each workouts emission by setting isLoaded on the job's view model and then publishing
 * a freshly built visible list. Setting isLoaded also lets later sort and query changes rebuild
 * the list.
 */
package app.workout.loader;

import androidx.lifecycle.Observer;

public final class LoadedWorkoutsObserver implements Observer<Object> {
    public final LoadWorkoutsJob job;

    public LoadedWorkoutsObserver(LoadWorkoutsJob job) {
        this.job = job;
    }

    @Override
    public void onChanged(Object obj) {
        WorkoutLoaderViewModel workoutLoaderViewModel = this.job.viewModel;
        workoutLoaderViewModel.isLoaded = true;
        workoutLoaderViewModel.visibleWorkouts.setValue(WorkoutLoaderViewModel.buildVisibleWorkouts(workoutLoaderViewModel));
    }
}
