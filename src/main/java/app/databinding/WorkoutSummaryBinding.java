/*
 * Declares the views of a workout summary row and holds the WorkoutItem it shows.
 * WorkoutListItemBindingImpl fills these views from that item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.recycler.workout.WorkoutItem;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for a workout summary row: a fade icon, the name text, five icons for the first five sets
 * and the label shown when there are more.
 */
public abstract class WorkoutSummaryBinding extends ViewDataBinding {

    /**
     * WorkoutListItemBindingImpl gives this icon a fixed colour and image on its first pass.
     */
    public final CircularIconImageView colorFadeView;
    public final ConstraintLayout rootLayout;
    public final TextView workoutNameText;
    /**
     * A plain field. WorkoutListItemBindingImpl.setVariable() replaces it and flags a rebind.
     */
    public WorkoutItem workoutModel;
    /**
     * Icons 1 to 5 show the exercise types of sets 1 to 5. Icons 2 to 5 are hidden when the
     * workout has fewer sets; the implementation never hides icon 1.
     */
    public final CircularIconImageView workoutSummaryIcon1;
    public final CircularIconImageView workoutSummaryIcon2;
    public final CircularIconImageView workoutSummaryIcon3;
    public final CircularIconImageView workoutSummaryIcon4;
    public final CircularIconImageView workoutSummaryIcon5;
    /**
     * Visible only when the workout has more than five sets, for example six.
     */
    public final TextView moreSetsText;

    /**
     * The colorFade container and startWorkoutButton arguments are accepted but not kept as
     * fields.
     */
    public WorkoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularIconImageView colorFadeView, ConstraintLayout colorFade, ConstraintLayout rootLayout, ImageButton startWorkoutButton, TextView workoutNameText, CircularIconImageView workoutSummaryIcon1, CircularIconImageView workoutSummaryIcon2, CircularIconImageView workoutSummaryIcon3, CircularIconImageView workoutSummaryIcon4, CircularIconImageView workoutSummaryIcon5, TextView moreSetsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorFadeView = colorFadeView;
        this.rootLayout = rootLayout;
        this.workoutNameText = workoutNameText;
        this.workoutSummaryIcon1 = workoutSummaryIcon1;
        this.workoutSummaryIcon2 = workoutSummaryIcon2;
        this.workoutSummaryIcon3 = workoutSummaryIcon3;
        this.workoutSummaryIcon4 = workoutSummaryIcon4;
        this.workoutSummaryIcon5 = workoutSummaryIcon5;
        this.moreSetsText = moreSetsText;
    }
}
