/*
 * Declares the views of a naming form (cancel and save buttons, an icon and a text box) and the
 * view model whose name it edits. setViewModel() is left to the subclass that binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.workout.WorkoutSaverViewModel;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public abstract class WorkoutNameBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final CircularIconImageView iconView;
    public final EditText nameEdit;
    public final Button saveButton;
    public WorkoutSaverViewModel workoutNameModel;

    /**
     * The textView argument is not kept as a field.
     */
    public WorkoutNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, CircularIconImageView iconView, Button saveButton, TextView textView, EditText nameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.saveButton = saveButton;
        this.nameEdit = nameEdit;
    }

    /**
     * WorkoutNameBindingImpl implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(WorkoutSaverViewModel workoutSaverViewModel);
}
