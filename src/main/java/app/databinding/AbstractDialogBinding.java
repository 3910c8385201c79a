/*
 * Base for dialog bindings. Subclasses map the layout's views and pass them to this constructor.
 * The constructor stores the cancel button, the continue button and the circular icon in final
 * public fields, so binding passes and callers can reach those views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final CircularIconImageView iconView;

    public final Button continueButton;

    public AbstractDialogBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, CheckBox checkBox, CircularIconImageView iconView, Button continueButton, TextView messageText, TextView titleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.continueButton = continueButton;
    }

}
