/*
 * Abstract base of the repeat dialog's binding: a layout-specific subclass passes in the views it
 * found, and this class keeps the cancel and save buttons, the icon, the rounds picker and the
 * recovery-time field for the dialog code to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for the workout repeat dialog: the rounds picker, the recovery time between rounds and the
 * two buttons.
 */
public abstract class PickerDialogBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final CircularIconImageView pickerIcon;
    public final Button saveButton;
    public final NumberPicker workoutNumRepsPicker;
    public final EditText workoutRecoveryTime;

    public PickerDialogBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, CircularIconImageView pickerIcon, Button saveButton, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, NumberPicker workoutNumRepsPicker, EditText workoutRecoveryTime) {
        // localFieldCount goes to ViewDataBinding as given; it sizes the observed-field slots the
        // subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.pickerIcon = pickerIcon;
        this.saveButton = saveButton;
        this.workoutNumRepsPicker = workoutNumRepsPicker;
        this.workoutRecoveryTime = workoutRecoveryTime;
    }
}
