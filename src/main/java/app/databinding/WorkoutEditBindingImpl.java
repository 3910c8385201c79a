/*
 * Binds a picker dialog layout whose only bound value is a fixed icon. The constructor maps the
 * inflated views into slots, hands them to the base class and schedules a first pass that sets the
 * icon's colour and image. There is no variable and no observed field, so after that pass only
 * invalidateAll() makes executeBindings() repaint the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class WorkoutEditBindingImpl extends PickerDialogBinding  {

    /**
     * Maps layout ids to slots in the array that mapBindings() builds. Slots 0 and 1, the root and
     * the icon, are not in this table; the constructor clears their tags after mapping.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.textView17, 2);
        viewIds.put(R.id.textView19, 3);
        viewIds.put(R.id.workoutNumRepsPicker, 4);
        viewIds.put(R.id.textView15, 5);
        viewIds.put(R.id.textView18, 6);
        viewIds.put(R.id.workoutRecoveryTime, 7);
        viewIds.put(R.id.textView16, 8);
        viewIds.put(R.id.cancelButton, 9);
        viewIds.put(R.id.saveButton, 10);
    }
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public WorkoutEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 to 10, the highest slot in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }
    private WorkoutEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not in slot order: slot 9
        // comes first as a Button and slot 10 third.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (CircularIconImageView) bindings[1]
            , (Button) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (NumberPicker) bindings[4]
            , (EditText) bindings[7]
            );
        this.pickerIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit value 1 is the only flag this class uses. Setting it and requesting a rebind makes
        // the first pass draw the icon.
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a rebind requested during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by the constructor and invalidateAll(), so other passes leave the icon.
        if ((dirtyFlags & 0x1L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.pickerIcon, "#008577");
            WorkoutUtilsKt.setIconByName(this.pickerIcon, "icon_repeat_white");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
