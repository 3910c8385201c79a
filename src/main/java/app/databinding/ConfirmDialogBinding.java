/*
 * Binds a confirmation dialog whose only bound content is a fixed icon. The constructor maps the
 * layout into six slots, hands the views to the base class, sets dirty bit 1 and schedules a pass.
 * executeBindings then applies the constant background colour and icon name to iconView. No
 * variables or fields are observed, so only the constructor and invalidateAll can make it run
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.store.WorkoutUtilsKt;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class ConfirmDialogBinding extends WorkoutDialogBinding  {

    public static final SparseIntArray viewIndexes;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Views found by id fill slots 2 to 5. The root layout (slot 0) and the icon (slot 1) are
        // found through the layout's binding tags instead.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.textView11, 2);
        viewIndexes.put(R.id.checkbox, 3);
        viewIndexes.put(R.id.cancelButton, 4);
        viewIndexes.put(R.id.continueButton, 5);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match viewIndexes: cancel is slot 4 and continue is slot 5. A wrong
        // index either throws ClassCastException or silently swaps two views of the same type.
        super(bindingComponent, root, 0, (Button) bindings[4], (CheckBox) bindings[3], (CircularIconImageView) bindings[1], (Button) bindings[5], (TextView) bindings[2]);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 set at field initialisation with bit 1, the only flag
            // executeBindings tests.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a bit set by invalidateAll during a pass
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(iconView, "#008577");
            WorkoutUtilsKt.setIconByName(iconView, "icon_exclamation_point");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }
}
