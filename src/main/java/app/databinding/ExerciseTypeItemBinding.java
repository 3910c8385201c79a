/*
 * Binds one exercise-type list row to its item. The constructor maps the inflated views into
 * slots, clears their lookup tags and queues a full bind, and setVariable stores the item and
 * queues a partial one. executeBindings takes the pending bits and, when an item is present,
 * paints the icon's colour and image, the name and the selected mark from the item's DTO.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.store.WorkoutUtilsKt;
import app.exercise.typelist.ExerciseTypeListItem;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

/**
 * Binds one ExerciseTypeListItem row (list_item_exercise_type): the type's icon on its colour, its
 * name, and the mark shown while it is selected. Dirty bits: 1 means the item changed and 2 means
 * the initial bind.
 */
public class ExerciseTypeItemBinding extends ViewDataBinding {

    public static final SparseIntArray viewIndexes;
    public final CircularIconImageView iconView;
    public final TextView nameText;
    public final View selectedMark;
    public ExerciseTypeListItem item;
    public long mDirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // The view with id colorFade goes in slot 4 and is found by its id, not by a tag; the root
        // takes slot 0 and the three tagged views take 1 to 3, so mapBindings needs five slots.
        viewIndexes.put(R.id.colorFade, 4);
    }

    public ExerciseTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ExerciseTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        iconView = (CircularIconImageView) bindings[1];
        nameText = (TextView) bindings[2];
        selectedMark = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // These views and the root above lose the tags mapBindings used to find them once their
        // slots are filled.
        iconView.setTag(null);
        nameText.setTag(null);
        selectedMark.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setVariable that lands during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 tests both bits at once, and with no item the views keep what they already show.
        // Example: the constructor leaves 2, setVariable makes it 3, and the next pass binds the
        // item.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            ExerciseTypeDTO dto = item.dto;
            WorkoutUtilsKt.setBackgroundColorByHex(iconView, dto.colorHex);
            WorkoutUtilsKt.setIconByName(iconView, dto.iconName);
            TextViewBindingAdapter.setText(nameText, dto.name);
            selectedMark.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Any other variable id returns false, so the caller knows this binding does not take it.
        if (variableId != BR.item) {
            return false;
        }
        item = (ExerciseTypeListItem) object;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
        return true;
    }
}
