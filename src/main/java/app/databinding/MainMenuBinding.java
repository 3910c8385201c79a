/*
 * Binds the main menu to a BillingViewModel so the upgrade button and the pro icon hide once isPro
 * holds true. setBillingViewModel, onFieldChange, the constructor and invalidateAll each set a
 * dirty bit and lead to executeBindings. That pass re-registers the isPro observer, recomputes the
 * shared visibility of both views and, on the initial bind only, applies the fixed icon colour and
 * name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ads.retry.BillingViewModel;
import app.billing.store.WorkoutUtilsKt;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Dirty bits: 1 means the isPro LiveData changed, 2 means billingViewModel was set and 4 means the initial
 * bind. Mask 7 re-evaluates visibility on any of them.
 */
public class MainMenuBinding extends AbstractWorkoutListBinding {

    public static final SparseIntArray viewIndexes;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // Only the two plain menu buttons are found by id (slots 3 and 4). The root, icon and
        // upgrade button in slots 0 to 2 come from binding tags.
        viewIndexes.put(R.id.createNewWorkoutButton, 3);
        viewIndexes.put(R.id.loadSavedWorkoutsButton, 4);
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the upgrade button and slot 1 the icon. A local field count of 1 reserves the
        // single observer slot that isPro uses.
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[4], (Button) bindings[2], (CircularIconImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upgradeToProButton.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 initial value. Bit 4 lies inside mask 7, so the first pass sets
            // visibility and applies the fixed icon.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied to a local so the pass uses one model throughout.
        BillingViewModel billingViewModel = this.billingViewModel;
        int proViewsVisibility = 0;
        long modelDirty = dirtyFlags & 7L;
        if (modelDirty != 0) {
            LiveData<Boolean> billingViewModelIsPro = billingViewModel != null ? billingViewModel.isPro : null;
            // Slot 0 follows the current model's isPro, or is released when the model is null.
            this.updateLiveDataRegistration(0, billingViewModelIsPro);
            // safeUnbox turns null into false. A missing model, missing LiveData or unset value
            // therefore counts as not pro, and both views stay VISIBLE.
            boolean isPro = ViewDataBinding.safeUnbox(billingViewModelIsPro != null ? billingViewModelIsPro.getValue() : null);
            if (modelDirty != 0) {
                dirtyFlags |= isPro ? 16L : 8L;
            }
            // The upgrade button and icon become invisible once the user is pro
            proViewsVisibility = isPro ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 7L) != 0) {
            // Both views take the same value, so they hide and show together.
            this.upgradeToProButton.setVisibility(proViewsVisibility);
            this.iconView.setVisibility(proViewsVisibility);
        }
        // Only the constructor and invalidateAll() set bit 4, so the fixed colour and icon are not
        // reapplied on other passes.
        if ((dirtyFlags & 4L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.iconView, "#D81B60");
            WorkoutUtilsKt.setIconByName(this.iconView, "icon_pro");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, dropping pending bits. Because 4 is in mask 7, visibility is still
            // recomputed along with the fixed icon.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only whole-value changes (BR._all) in slot 0 mark the binding dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns only the visibility step, not the fixed icon setup.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean set = true;
        // BR.billingViewModel is the model. Any other id returns false.
        if (BR.billingViewModel == variableId) {
            setBillingViewModel((BillingViewModel) object);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public void setBillingViewModel(BillingViewModel billingViewModel) {
        this.billingViewModel = billingViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass move the observer to this model's isPro and recompute
            // visibility.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.billingViewModel);
        this.requestRebind();
    }

}
