/*
 * Declares the view fields and the view model slot of the active workout screen binding. A
 * subclass maps the layout and passes each view to the constructor, which keeps it in a final
 * field so callers reach it without lookups. The model is exposed as a public field, and storing
 * it and starting a binding pass is left to setWorkoutViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.workout.WorkoutViewModel;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for the active workout screen. It holds the current set's icon and name, the phase, time
 * and running texts, the exercise type panel and the sound, play/pause and skip buttons.
 */
public abstract class AbstractWorkoutViewBinding extends ViewDataBinding {

    public final CircularIconImageView currentSetIcon;

    public final TextView currentSetName;

    public final ConstraintLayout currentExerciseTypeView;

    public final ImageView playPauseButton;

    public final ImageView soundButton;

    public final ImageView skipButton;

    public final ImageView phaseIcon;

    public final TextView runningIndicator;

    public final TextView workTimeLabel;

    public final CircularIconImageView exerciseTypeIcon;

    public final TextView exerciseTypeLabel;

    public final ConstraintLayout exerciseTypeContainer;

    public final View divider;

    public final TextView phaseLabel;

    /**
     * Assigning this field directly bypasses setWorkoutViewModel, so no rebind is requested and
     * the views keep their old values.
     */
    public WorkoutViewModel workoutViewModel;

    /**
     * Several neighbouring parameters share a type (ImageView, TextView, ConstraintLayout). A
     * subclass that passes arguments in the wrong order still compiles but wires the wrong view to
     * a field.
     */
    public AbstractWorkoutViewBinding(Object bindingComponent, View root, int localFieldCount, CircularIconImageView currentSetIcon, TextView currentSetName, ConstraintLayout currentExerciseTypeView, ImageView iconImage, ImageView playPauseButton, ImageView soundButton, ImageView skipButton, ImageView phaseIcon, TextView labelText, TextView runningIndicator, TextView workTimeLabel, CircularIconImageView exerciseTypeIcon, TextView exerciseTypeLabel, ConstraintLayout exerciseTypeContainer, View divider, TextView phaseLabel) {
        super(bindingComponent, root, localFieldCount);
        this.currentSetIcon = currentSetIcon;
        this.currentSetName = currentSetName;
        this.currentExerciseTypeView = currentExerciseTypeView;
        this.playPauseButton = playPauseButton;
        this.soundButton = soundButton;
        this.skipButton = skipButton;
        this.phaseIcon = phaseIcon;
        this.runningIndicator = runningIndicator;
        this.workTimeLabel = workTimeLabel;
        this.exerciseTypeIcon = exerciseTypeIcon;
        this.exerciseTypeLabel = exerciseTypeLabel;
        this.exerciseTypeContainer = exerciseTypeContainer;
        this.divider = divider;
        this.phaseLabel = phaseLabel;
    }

    /**
     * The field alone does not refresh the screen. The subclass must record the model, mark its
     * dirty state and request a rebind here.
     */
    public abstract void setWorkoutViewModel(WorkoutViewModel workoutViewModel);

}
