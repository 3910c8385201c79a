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
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * Bit 0x1 is isPro (local id 0), 0x2 a new timerState and 0x4 the first bind. Mask 7 covers all
 * three.
 */
public class ProUpgradeBinding extends TrainerBaseBinding {
    
    public final ConstraintLayout rootLayout;
    
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        // The slot numbers are the bindings indices read by the private constructor. Each must
        // match the cast there; slot 5, for example, is cast to FabSpeedDial.
        viewIdMap.put(R.id.textView4, 4);
        viewIdMap.put(R.id.saveSpeedDial, 5);
        viewIdMap.put(R.id.goHome, 6);
    }
    
    public ProUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    
    private ProUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local id 0 used for isPro.
        super(bindingComponent, root, 1, (CircularIconImageView) bindings[1], (FloatingActionButton) bindings[6], (FabSpeedDial) bindings[5], (TextView) bindings[4], (Button) bindings[3], (CircularIconImageView) bindings[2]);
        
        this.iconView.setTag((Object) null);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        
        this.goHomeButton.setTag((Object) null);
        this.proIconView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        
        synchronized (this) {
            // Only the first-bind bit. It is the only bit that applies the fixed icons and colours
            // below.
            dirtyFlags = 4L;
        }
        requestRebind();
        
    }
    
    @Override
    public void executeBindings() {
        
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        boolean timerStateProStateValueNotNull = false;
        int visiGoBack = 0;
        BillingViewModel timerState = this.timerState;
        
        if (((dirtyFlags & 7) != 0)) {
            
            
            if ((dirtyFlags & 7) != 0) {
                LiveData<Boolean> timerStateProState = null;
                if (timerState != null) {
                    timerStateProState = timerState.isPro;
                }
                updateLiveDataRegistration(0, timerStateProState);
                
                Boolean timerStateProStateValue = null;
                if (timerStateProState != null) {
                    timerStateProStateValue = timerStateProState.getValue();
                }
                
                // safeUnbox maps a null value, null LiveData or null view model to false. The
                // non-pro layout shows until isPro holds true.
                timerStateProStateValueNotNull = ViewDataBinding.safeUnbox((timerStateProStateValue));
                if ((dirtyFlags & 7) != 0) {
                    if (timerStateProStateValueNotNull) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                
                // Pro hides the go-home button and the pro icon (4 is View.INVISIBLE, layout space
                // kept). Otherwise both are visible (0).
                visiGoBack = (timerStateProStateValueNotNull)? 4 : 0;
            }
        }
        
        if ((dirtyFlags & 4) != 0) {
            // Fixed values are applied once. Later passes with only bit 0x1 or 0x2 set leave them
            // as they are.
            WorkoutUtilsKt.setBackgroundColorByHex(this.iconView, "#008577");
            WorkoutUtilsKt.setIconByName(this.iconView, "icon_trophy");
            WorkoutUtilsKt.setBackgroundColorByHex(this.proIconView, "#D81B60");
            WorkoutUtilsKt.setIconByName(this.proIconView, "icon_pro");
        }
        if (((dirtyFlags & 7) != 0)) {
            this.goHomeButton.setVisibility(visiGoBack);
            this.proIconView.setVisibility(visiGoBack);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only local id 0 exists. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTimerStateProState((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    
    private boolean onChangeTimerStateProState(LiveData<Boolean> timerStateProState, int fieldId) {
        // Only fieldId 0 marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setTimerState(BillingViewModel timerState) {
        
        this.timerState = timerState;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read isPro from the new view model and move its
            // observer. A null view model shows the non-pro layout.
            dirtyFlags |= 0x2;
        }
        // 1 is the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTimerState((BillingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
}
