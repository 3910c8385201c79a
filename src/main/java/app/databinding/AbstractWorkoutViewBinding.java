package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.workout.WorkoutViewModel;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for the active workout screen. It holds the title, elapsed, round, work and reps texts,
 * plus the icons and layouts around them.
 */
public abstract class AbstractWorkoutViewBinding extends ViewDataBinding {

    public final CircularIconImageView heartIcon;

    public final TextView elapsedText;

    public final ConstraintLayout rootLayout;

    public final ImageView repeatIcon1;

    public final ImageView repeatIcon2;

    public final ImageView restIcon1;

    public final ImageView restIcon2;

    public final TextView repsText;

    public final TextView workText;

    public final CircularIconImageView fireIcon;

    public final TextView roundText;

    public final ConstraintLayout bottomLayout;

    public final View divider;

    public final TextView workoutTitle;

    /**
     * The bound view model. It is read by implementations of setWorkoutViewModel and their
     * rebinds.
     */
    public WorkoutViewModel workoutViewModel;

    /**
     * Arguments are positional and must follow this order. Only the views assigned below become
     * fields.
     */
    public AbstractWorkoutViewBinding(Object bindingComponent, View root, int localFieldCount, CircularIconImageView heartIcon, TextView elapsedText, ConstraintLayout rootLayout, ImageView iconImage, ImageView repeatIcon1, ImageView repeatIcon2, ImageView restIcon1, ImageView restIcon2, TextView labelText, TextView repsText, TextView workText, CircularIconImageView fireIcon, TextView roundText, ConstraintLayout bottomLayout, View divider, TextView workoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.heartIcon = heartIcon;
        this.elapsedText = elapsedText;
        this.rootLayout = rootLayout;
        this.repeatIcon1 = repeatIcon1;
        this.repeatIcon2 = repeatIcon2;
        this.restIcon1 = restIcon1;
        this.restIcon2 = restIcon2;
        this.repsText = repsText;
        this.workText = workText;
        this.fireIcon = fireIcon;
        this.roundText = roundText;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.workoutTitle = workoutTitle;
    }

    public abstract void setWorkoutViewModel(WorkoutViewModel workoutViewModel);

}
