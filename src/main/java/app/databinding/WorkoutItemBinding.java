/*
 * Binds one workout row from a WorkoutItem set through setVariable. The title shows the workout's
 * name, and the item type chooses the left icon name and whether the divider and action icon show.
 * Bit 1 marks a new item and bit 2 a full rebind from the constructor or invalidateAll.
 * executeBindings runs the item steps for either bit, but applies the fixed colours and pro icon
 * only for bit 2. Nothing is observed, so edits inside an item appear only after another
 * setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.recycler.workout.WorkoutItem;
import app.ui.recycler.workout.WorkoutItemType;
import app.billing.store.WorkoutUtilsKt;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class WorkoutItemBinding extends ExerciseItemBinding  {

    public static final SparseIntArray viewIndexes;
    public long mDirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // Slots 5 and 6 are found by id. Slots 0 to 4 come from binding tags, and the constructor
        // clears those tags.
        viewIndexes.put(R.id.backgroundView, 5);
        viewIndexes.put(R.id.colorFade, 6);
    }

    public WorkoutItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private WorkoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with viewIndexes and the layout's tag numbering, or a cast
        // fails or two views of the same type are swapped.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[6], (View) bindings[1], (CircularIconImageView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0], (CircularIconImageView) bindings[2]);
        divider.setTag(null);
        iconView.setTag(null);
        titleText.setTag(null);
        rootLayout.setTag(null);
        actionIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 lies in mask 3, so the first pass binds the current item, even a null one, and
            // also applies the fixed colours.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Read once into a local so the pass works on one item throughout.
        WorkoutItem workoutItem = workoutModel;
        int dividerAndActionVisibility = 0;
        boolean isUnlockedPlaceholder = false;
        String name = null;
        String iconName = null;
        long modelDirty = dirtyFlags & 3L;
        if (modelDirty != 0) {
            WorkoutItemType type = null;
            WorkoutDTO workout = null;
            // A null item or null workout leaves name null, so the title is emptied.
            if (workoutItem != null) {
                workout = workoutItem.workout;
                type = workoutItem.type;
            }
            if (workout != null) {
                name = workout.name;
            }
            // Example: type PLACEHOLDER_UNLOCKED gives GONE and "icon_unlocked". Any other type,
            // including the null type of a missing item, gives VISIBLE and "icon_locked".
            isUnlockedPlaceholder = type == WorkoutItemType.PLACEHOLDER_UNLOCKED;
            if (modelDirty != 0) {
                dirtyFlags |= isUnlockedPlaceholder ? 8L : 4L;
                dirtyFlags |= isUnlockedPlaceholder ? 32L : 16L;
            }
            // An unlocked placeholder hides the divider and the action icon.
            dividerAndActionVisibility = isUnlockedPlaceholder ? View.GONE : View.VISIBLE;
            iconName = isUnlockedPlaceholder ? "icon_unlocked" : "icon_locked";
        }
        // The divider, left icon, title and action icon are all rewritten whenever bit 1 or bit 2
        // is set.
        if ((3L & dirtyFlags) != 0) {
            divider.setVisibility(dividerAndActionVisibility);
            WorkoutUtilsKt.setIconByName(iconView, iconName);
            TextViewBindingAdapter.setText(titleText, name);
            actionIcon.setVisibility(dividerAndActionVisibility);
        }
        // Only the constructor and invalidateAll() set bit 2: apply the fixed colours and icon
        if ((dirtyFlags & 2L) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(iconView, "#008577");
            // The action icon's colour and pro icon name are fixed and do not depend on the item.
            WorkoutUtilsKt.setBackgroundColorByHex(actionIcon, "#D81B60");
            WorkoutUtilsKt.setIconByName(actionIcon, "icon_pro");
        }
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
        boolean set = true;
        // Only BR.item is accepted. Any other id returns false and leaves the model untouched.
        if (BR.item == variableId) {
            // Any value that is not a WorkoutItem throws ClassCastException here. Null is accepted
            // and binds as a locked row with no title.
            workoutModel = (WorkoutItem) object;
            synchronized (this) {
                // Bit 1 is in mask 3 but is not bit 2, so only the item-dependent views are
                // refreshed.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        } else {
            set = false;
        }
        return set;
    }
}
