package app.listener;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.databinding.AbstractWorkoutViewBinding;
import app.databinding.TimerSetBinding;
import app.workout.WorkoutViewModel;

/**
 * Click listener that applies the action with the given id to the handler's view model
 */

public final class ToggleClickListener implements View.OnClickListener {

    public interface ClickHandler {
    }

    public final ClickHandler handler;
    public final int action;

    /**
     * controlID picks the action: 1 flips isSoundOn (sound), 2 flips isPaused (pause), 3
     * passes Boolean.TRUE to skipSection (skip). Any other value does nothing.
     */
    public ToggleClickListener(ClickHandler clickHandler, int controlID) {
        this.handler = clickHandler;
        this.action = controlID;
    }

    @Override
    public void onClick(View view) {

        // handler must be a TimerSetBinding, or this cast throws ClassCastException on every
        // click.
        AbstractWorkoutViewBinding binding = (TimerSetBinding) handler;
        WorkoutViewModel workoutViewModel;
        switch (action) {
            case 1:
                // flip the timer flag
                workoutViewModel = binding.workoutViewModel;
                // With no view model bound, the click is ignored.
                if (workoutViewModel != null) {
                    MutableLiveData<Boolean> soundOn = workoutViewModel.isSoundOn;
                    // The result of getValue() is unboxed, so it must be non-null or this throws
                    // NullPointerException.
                    soundOn.setValue(!soundOn.getValue());
                }
                break;
            case 2:
                // flip the paused flag
                workoutViewModel = binding.workoutViewModel;
                if (workoutViewModel != null) {
                    MutableLiveData<Boolean> paused = workoutViewModel.isPaused;
                    paused.setValue(!paused.getValue());
                }
                break;
            case 3:
                workoutViewModel = binding.workoutViewModel;
                if (workoutViewModel != null)
                    workoutViewModel.skipSection.setValue(Boolean.TRUE);
                break;
        }
    }
}
