/*
 * Declares the views of a selectable workout row (a checkbox, a colour-fade view and an editable
 * name) plus the OverwriteItem it shows. All views are set once by the constructor; only
 * workoutItem can change later.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.recycler.workout.OverwriteItem;

public abstract class WorkoutSelectBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final View colorFade;
    public final ConstraintLayout rootLayout;
    public final EditText workoutName;
    /**
     * A plain field. WorkoutSelectBindingImpl.setVariable() replaces it and flags a rebind.
     */
    public OverwriteItem workoutItem;

    public WorkoutSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, View colorFade, ConstraintLayout rootLayout, EditText workoutName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.colorFade = colorFade;
        this.rootLayout = rootLayout;
        this.workoutName = workoutName;
    }
}
