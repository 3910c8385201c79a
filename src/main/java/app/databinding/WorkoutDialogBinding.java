/*
 * Declares the views a dialog binding exposes: a confirm button, a dismiss button and a circular
 * icon, each set once by the constructor. The checkbox and message views passed to the constructor
 * are not kept as fields, so callers reach only these three.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public abstract class WorkoutDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final CircularIconImageView iconView;
    public final Button dismissButton;

    public WorkoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, CheckBox doNotShowAgainCheckbox, CircularIconImageView iconView, Button dismissButton, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.dismissButton = dismissButton;
    }
}
