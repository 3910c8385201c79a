package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ads.retry.BillingViewModel;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Base for the main menu. It keeps the upgrade button and the icon, whose visibility follows the
 * pro state.
 */
public abstract class AbstractWorkoutListBinding extends ViewDataBinding {

    public final Button upgradeToProButton;

    public final CircularIconImageView iconView;
    public BillingViewModel billingViewModel;

    public AbstractWorkoutListBinding(Object bindingComponent, View root, int localFieldCount, Button newWorkoutButton, Button savedWorkoutsButton, Button upgradeToProButton, CircularIconImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.upgradeToProButton = upgradeToProButton;
        this.iconView = iconView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setBillingViewModel(BillingViewModel billingViewModel);

}
