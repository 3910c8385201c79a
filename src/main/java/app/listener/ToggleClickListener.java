package app.listener;

import android.view.View;

import app.databinding.WorkoutBinding;
import app.databinding.WorkoutBindingImpl;
import app.workout.WorkoutViewModel;

import h.p.s;

/**
 * Click listener that applies the action with the given id to the handler's view model
 */

public final class ToggleClickListener implements View.OnClickListener {

    public interface ClickHandler {
    }

    public final ClickHandler handler;
    public final int action;

    /**
     * controlID picks the action: 1 flips timerEnabled, 2 flips exerciseCompleted, 3 passes
     * Boolean.TRUE to restartTimer.k. Any other value does nothing.
     */
    public ToggleClickListener(ClickHandler clickHandler, int controlID) {
        this.handler = clickHandler;
        this.action = controlID;
    }

    @Override
    public void onClick(View view) {

        // handler must be a WorkoutBindingImpl, or this cast throws ClassCastException on every
        // click.
        WorkoutBinding binding = (WorkoutBindingImpl) handler;
        WorkoutViewModel workoutViewModel;
        switch (action) {
            case 1:
                // flip the timer flag
                workoutViewModel = binding.workoutViewModel;
                // With no view model bound, the click is ignored.
                if (workoutViewModel != null) {
                    s<Boolean> timerEnabled = workoutViewModel.timerEnabled;
                    // The result of d() is cast to Boolean and unboxed, so it must be non-null or
                    // this throws NullPointerException.
                    timerEnabled.k(!(Boolean) timerEnabled.d());
                }
                break;
            case 2:
                // flip the completed flag
                workoutViewModel = binding.workoutViewModel;
                if (workoutViewModel != null) {
                    s<Boolean> exerciseCompleted = workoutViewModel.exerciseCompleted;
                    exerciseCompleted.k(!(Boolean) exerciseCompleted.d());
                }
                break;
            case 3:
                workoutViewModel = binding.workoutViewModel;
                if (workoutViewModel != null)
                    workoutViewModel.restartTimer.k(Boolean.TRUE);
                break;
        }
    }
}
