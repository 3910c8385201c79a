/*
 * Binds a BillingViewModel to the pro-upgrade screen. It shows the upgrade button and the pro icon
 * until the isPro LiveData holds true, then hides both. Setting the view model, or a change to
 * isPro, sets a bit in dirtyFlags under the binding's lock and requests a rebind. executeBindings
 * then copies and clears the flags, reads isPro, moves the LiveData observer to the current isPro
 * and applies visibility. The trophy and pro icons get fixed colors and icon names only on passes
 * that carry the first-bind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ads.retry.BillingViewModel;
import app.billing.store.WorkoutUtilsKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Bit 0x1 is isPro (local id 0), 0x2 a new billingViewModel and 0x4 the first bind. Mask 7 covers all
 * three.
 */
public class ProUpgradeBinding extends TrainerBaseBinding {
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1, but the constructor replaces it with 4 before the first rebind request, so
     * only the first-bind bit is pending at first.
     */
    public long dirtyFlags = -1;
    /**
     * Maps view ids to slots 4 to 6 of the array that mapBindings fills. Slots 0 to 3 hold the
     * root and the three views whose binding tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.textView4, 4);
        viewIdMap.put(R.id.saveSpeedDial, 5);
        viewIdMap.put(R.id.goHome, 6);
    }
    
    public ProUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    
    private ProUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local id 0 used for isPro.
        super(bindingComponent, root, 1, (CircularIconImageView) bindings[1], (FloatingActionButton) bindings[6], (FabSpeedDial) bindings[5], (TextView) bindings[4], (Button) bindings[3], (CircularIconImageView) bindings[2]);
        
        this.iconView.setTag(null);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.upgradeToProButton.setTag(null);
        this.proIconView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the root.
        root.setTag(R.id.dataBinding, this);
        
        synchronized (this) {
            // Only the first-bind bit 0x4. Mask 7 includes it, so the first pass reads isPro and
            // also sets the fixed icons.
            dirtyFlags = 4L;
        }
        requestRebind();
        
    }
    
    @Override
    public void executeBindings() {
        
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        boolean isPro = false;
        int proViewsVisibility = 0;
        BillingViewModel billingViewModel = this.billingViewModel;
        
        if (((dirtyFlags & 7) != 0)) {
            
            
            if ((dirtyFlags & 7) != 0) {
                LiveData<Boolean> billingViewModelIsPro = null;
                if (billingViewModel != null) {
                    billingViewModelIsPro = billingViewModel.isPro;
                }
                // Points local id 0 at the isPro LiveData of the current view model, so
                // onFieldChange hears its changes. After a view model swap, this moves the
                // observer to the new one.
                updateLiveDataRegistration(0, billingViewModelIsPro);
                
                Boolean billingViewModelIsProGetValue = null;
                if (billingViewModelIsPro != null) {
                    billingViewModelIsProGetValue = billingViewModelIsPro.getValue();
                }
                
                // safeUnbox maps a null value, null LiveData or null view model to false. The
                // non-pro layout shows until isPro holds true.
                isPro = ViewDataBinding.safeUnbox(billingViewModelIsProGetValue);
                if ((dirtyFlags & 7) != 0) {
                    if (isPro) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                
                // Pro hides the upgrade button and the pro icon, keeping their layout space.
                // Otherwise both are visible.
                proViewsVisibility = (isPro)? View.INVISIBLE : View.VISIBLE;
            }
        }
        
        // Runs on the first pass and after invalidateAll, which both set 0x4. Later isPro or view
        // model changes skip these fixed colors and icons.
        if ((dirtyFlags & 4) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.iconView, "#008577");
            WorkoutUtilsKt.setIconByName(this.iconView, "icon_trophy");
            WorkoutUtilsKt.setBackgroundColorByHex(this.proIconView, "#D81B60");
            WorkoutUtilsKt.setIconByName(this.proIconView, "icon_pro");
        }
        if (((dirtyFlags & 7) != 0)) {
            this.upgradeToProButton.setVisibility(proViewsVisibility);
            this.proIconView.setVisibility(proViewsVisibility);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. Since mask 7 includes it, the next pass redoes
            // both the isPro read and the fixed icons.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the isPro LiveData, is registered. Any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeBillingViewModelIsPro((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    
    private boolean onChangeBillingViewModelIsPro(LiveData<Boolean> billingViewModelIsPro, int fieldId) {
        // Only fieldId BR._all marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setBillingViewModel(BillingViewModel billingViewModel) {
        
        this.billingViewModel = billingViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read isPro from the new view model and move its
            // observer. A null view model shows the non-pro layout.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.billingViewModel);
        
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.billingViewModel. Any other variable id leaves the binding
        // unchanged and returns false.
        if (BR.billingViewModel == variableId) {
            setBillingViewModel((BillingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
}
