/*
 * Two-way binds a text box to the workoutName LiveData of a WorkoutSaverViewModel.
 * executeBindings() registers that LiveData as local field 0 and copies its value into the box.
 * LiveData changes come back through onFieldChange() as bit 1, and edits in the box go the other
 * way through nameWatcher into the same LiveData. Bit 2 marks a replaced view model and bit 4 the
 * first pass, which also sets the fixed icon and attaches the watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.workout.WorkoutSaverViewModel;
import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class WorkoutNameBindingImpl extends WorkoutNameBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2, the root, the icon and the text box, come
        // from tagged views whose tags the constructor clears.
        viewIds.put(R.id.textView, 3);
        viewIds.put(R.id.cancelButton, 4);
        viewIds.put(R.id.saveButton, 5);
    }

    /**
     * Pushes each edit from the text box into the view model's name. With no view model or a null
     * LiveData, the edit is dropped and the box keeps its text.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Set a new value for the name
            String nameValue = nameEdit.getText().toString();

            WorkoutSaverViewModel viewModel = workoutNameModel;
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.workoutName;
                if (name != null) {
                    name.setValue(nameValue);
                }
            }
        }
    };
    /**
     * Bit 1 means the name LiveData changed, bit 2 that the view model was replaced, and bit 4 the
     * first pass. The constructor and invalidateAll() reset the flags to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public WorkoutNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private WorkoutNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: local field id 0 is the name, and onFieldChange() handles its
        // changes.
        super(bindingComponent, root, 1, (Button) bindings[4], (CircularIconImageView) bindings[1], (Button) bindings[5], (TextView) bindings[3], (EditText) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        long dirtyFlags = 0;
        String nameValue = null;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass
        // trigger a new one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorkoutSaverViewModel viewModel = this.workoutNameModel;
        LiveData<String> name = null;
        // Any of the three bits re-reads the LiveData from the current view model and re-registers
        // slot 0 with it, so slot 0 follows the current model. A null model leaves the value null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                name = viewModel.workoutName;
            }
            updateLiveDataRegistration(0, name);
            if (name != null) {
                nameValue = name.getValue();
            }
        }
        // Only the first pass (and one after invalidateAll()) sets the icon and attaches the
        // watcher.
        if ((dirtyFlags & 4) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.iconView, "#008577");
            WorkoutUtilsKt.setIconByName(this.iconView, "icon_save_new");
            // Swap the previously attached text watcher for the new one: the adapter keeps it in
            // the R.id.textWatcher tag, so the box never holds two.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameWatcher);
        }
        // TextViewBindingAdapter.setText() leaves the box alone when the text already matches. A
        // value that nameWatcher has just written back therefore does not reset the box.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, nameValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WorkoutSaverViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WorkoutSaverViewModel viewModel) {
        this.workoutNameModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 with field id BR._all sets bit 1. Anything else reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // Returning true here lets the base class schedule a rebind, which copies the new LiveData
        // value into the box.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

}
