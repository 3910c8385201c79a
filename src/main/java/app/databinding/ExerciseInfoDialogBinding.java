/*
 * Binds the exercise info dialog, whose bound content is a fixed icon background colour and icon
 * name. The two constructors map the layout into eight slots, pass the views to
 * AbstractDialogBinding, set dirty bit 1 and request a pass. executeBindings takes and clears the
 * flags under the lock and applies the constants to iconView only when bit 1 was set.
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

public class ExerciseInfoDialogBinding extends AbstractDialogBinding  {

    public final ConstraintLayout rootLayout;
    public static final SparseIntArray viewIndexes;

    public long mDirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // Slots 2 to 7 are found by view id. Slot 0 (root layout) and slot 1 (icon) come from
        // binding tags.
        viewIndexes.put(R.id.textView14, 2);
        viewIndexes.put(R.id.textView20, 3);
        viewIndexes.put(R.id.textView11, 4);
        viewIndexes.put(R.id.checkbox, 5);
        viewIndexes.put(R.id.cancelButton, 6);
        viewIndexes.put(R.id.continueButton, 7);
    }

    public ExerciseInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private ExerciseInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox comes from slot 5 and the three text views from slots 4, 2 and 3, in that
        // order. Changing viewIndexes without updating these indexes breaks the casts or wires the
        // wrong view.
        super(bindingComponent, root, 0, (Button) bindings[6], (CheckBox) bindings[5], (CircularIconImageView) bindings[1], (Button) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // On a fresh instance the flags hold 1, so the first pass applies the colour and icon. A
        // later pass with no invalidateAll in between sees 0 and changes nothing.
        if ((dirtyFlags & 1L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(iconView, "#008577");
            WorkoutUtilsKt.setIconByName(iconView, "icon_exclamation_point");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 1 so the next pass reapplies the fixed colour and icon.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

}
