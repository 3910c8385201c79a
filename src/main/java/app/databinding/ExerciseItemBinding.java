package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.recycler.workout.WorkoutItem;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for a workout placeholder row: the background and colour-fade views, a divider, an icon, a
 * title and an action icon. workoutModel is a plain field that can be replaced after construction.
 */
public abstract class ExerciseItemBinding extends ViewDataBinding {

    public final CircularIconImageView actionIcon;
    public final View backgroundView;
    public final View colorFade;
    public final View divider;
    public final CircularIconImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public WorkoutItem workoutModel;

    /**
     * Parameters are positional, and their order differs from the field order, so callers must
     * follow this signature.
     */
    public ExerciseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, View colorFade, View divider, CircularIconImageView iconView, TextView titleText, ConstraintLayout rootLayout, CircularIconImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.colorFade = colorFade;
        this.divider = divider;
        this.iconView = iconView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
    }
}
