/*
 * Shows an OverwriteItem as a row. Its selected flag drives the checkbox and the visibility of an
 * indicator, and its workout's name fills the text box. setVariable() stores the item and sets bit
 * 1, while the constructor and invalidateAll() set bit 2. executeBindings() repaints every bound
 * view when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.recycler.workout.OverwriteItem;
import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

public class WorkoutSelectBindingImpl extends WorkoutSelectBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the colour fade view (slot 4) is found by id. Slots 0 to 3 are tagged views whose
        // tags the constructor clears.
        viewIds.put(R.id.colorFade, 4);
    }

    /**
     * Bit 1 means the item was replaced and bit 2 requests the first pass. executeBindings() acts
     * when either is set (mask 3).
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds slot 3, which is shown only while the item is selected.
     */
    public final View indicator;

    public WorkoutSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private WorkoutSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (View) bindings[4], (ConstraintLayout) bindings[0], (EditText) bindings[2]);
        this.checkBox.setTag(null);
        this.indicator = (View) bindings[3];
        this.indicator.setTag(null);
        this.rootLayout.setTag(null);
        this.workoutName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Value 2 makes the first pass bind the item even if setVariable() was never called.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int indicatorVisibility = 0;
        OverwriteItem item;
        String displayName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = false;
        WorkoutDTO workout = null;
        item = this.workoutItem;
        if ((dirtyFlags & 3) != 0) {
            // A null item counts as unselected with no workout, so the row shows an unchecked box,
            // a hidden indicator and a null name.
            if (item != null) {
                selected = item.selected;
                workout = item.workout;
            }

            if ((dirtyFlags & 3) != 0) {
                if (selected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // For example, selected true gives VISIBLE and false gives GONE, so a hidden indicator
            // takes no space.
            indicatorVisibility = selected ? View.VISIBLE : View.GONE;
            if (workout != null) {
                displayName = workout.name;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // setChecked() is called only when the wanted state differs from what the box already
            // shows.
            if (this.checkBox.isChecked() != selected) {
                this.checkBox.setChecked(selected);
            }
            this.indicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(this.workoutName, displayName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. It sets bit 1 and returns true; any other id changes nothing
        // and returns false.
        if (BR.item == variableId) {
            this.workoutItem = (OverwriteItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
