/*
 * Base for a workout set row. The constructor stores the background, icon, exercise name, root
 * layout and four number texts (reps, recover, rest and work time) in final fields. The workoutSet
 * field holds the row's WorkoutSetDTO, which WorkoutSetItemBinding sets through setVariable and
 * turns into these texts and the icon on each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public abstract class AbstractWorkoutSetBinding extends ViewDataBinding {

    public final View backgroundView;

    public final CircularIconImageView iconView;

    public final TextView exerciseName;

    public final TextView numRepsText;

    public final TextView recoverTimeText;

    public final TextView restTimeText;

    public final ConstraintLayout rootLayout;

    public final TextView workTimeText;
    /**
     * May be null. WorkoutSetItemBinding then passes null to every text and to both icon helpers.
     */
    public WorkoutSetDTO workoutSet;

    public AbstractWorkoutSetBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, CircularIconImageView iconView, TextView exerciseName, TextView numRepsText, ImageView numRepsIcon, TextView recoverTimeText, ImageView recoverTimeIcon, TextView restTimeText, ImageView restTimeIcon, ConstraintLayout rootLayout, TextView workTimeText, ImageView workTimeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.exerciseName = exerciseName;
        this.numRepsText = numRepsText;
        this.recoverTimeText = recoverTimeText;
        this.restTimeText = restTimeText;
        this.rootLayout = rootLayout;
        this.workTimeText = workTimeText;
    }

}
