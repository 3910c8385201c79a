/*
 * Binds the exercise type editor to an ExerciseTypeViewModel. The name field shows the model's
 * name LiveData, and the color picker takes its color and icon LiveData. Dirty bits are: 1 icon, 2
 * name and 4 color (set by onFieldChange), 8 for a new model (set by setExerciseType), and 16 for
 * a full rebind (set by the constructor and invalidateAll). executeBindings takes the flags under
 * the lock and re-reads and re-registers only the LiveData whose mask matches. It then pushes
 * those values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.exercisetype.creator.ExerciseTypeViewModel;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.list_adapter.exercise_type.XViewPagerPicker;

public class ExerciseTypeEditBinding extends AbstractExerciseTypeBinding {

    public static final SparseIntArray viewIndexes;

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        viewIndexes = new SparseIntArray();
        // Only the separator (slot 3) and the save button (slot 4) are found by id. The root,
        // picker and name field in slots 0 to 2 come from binding tags.
        viewIndexes.put(R.id.view, 3);
        viewIndexes.put(R.id.createOrUpdateExerciseTypeButton, 4);
    }

    public ExerciseTypeEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ExerciseTypeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2, which
        // updateLiveDataRegistration and onFieldChange use for icon, name and color.
        super(bindingComponent, root, 3, (FloatingActionButton) bindings[4], (EditText) bindings[2], (XViewPagerPicker) bindings[1], (View) bindings[3]);
        nameField.setTag(null);
        colorPicker.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 alone matches masks 25, 26 and 28, so the first pass reads and observes all
            // three LiveData values.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        String iconName;
        String nameText;
        String colorHex;
        synchronized (this) {
            pendingFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on the same model even if setExerciseType
        // runs meanwhile.
        ExerciseTypeViewModel exerciseTypeViewModel = exerciseType;
        // 31 covers every bit. Each inner mask adds one LiveData bit to 8 and 16; for example, 25
        // = 16 + 8 + 1 for the icon.
        if ((31 & pendingFlags) != 0) {
            if ((25 & pendingFlags) != 0) {
                LiveData<String> exerciseTypeIcon = null;
                if (exerciseTypeViewModel != null) {
                    exerciseTypeIcon = exerciseTypeViewModel.exerciseTypeIcon;
                }
                // Re-registering slot 0 moves the observer to the current model's icon LiveData,
                // or drops it when the model or the LiveData is null.
                updateLiveDataRegistration(0, exerciseTypeIcon);
                // A null model, null LiveData or unset value gives a null iconName, and the picker
                // step below then skips it.
                iconName = exerciseTypeIcon != null ? exerciseTypeIcon.getValue() : null;
            } else {
                iconName = null;
            }
            if ((26 & pendingFlags) != 0) {
                LiveData<String> exerciseTypeName = null;
                if (exerciseTypeViewModel != null) {
                    exerciseTypeName = exerciseTypeViewModel.exerciseTypeName;
                }
                updateLiveDataRegistration(1, exerciseTypeName);
                nameText = exerciseTypeName != null ? exerciseTypeName.getValue() : null;
            } else {
                nameText = null;
            }
            if ((28 & pendingFlags) != 0) {
                LiveData<String> exerciseTypeColor = null;
                if (exerciseTypeViewModel != null) {
                    exerciseTypeColor = exerciseTypeViewModel.exerciseTypeColor;
                }
                updateLiveDataRegistration(2, exerciseTypeColor);
                colorHex = exerciseTypeColor != null ? exerciseTypeColor.getValue() : null;
            } else {
                colorHex = null;
            }
        } else {
            // No relevant bit is set, so nothing is read, and every view step below checks the
            // same masks and is skipped.
            iconName = null;
            nameText = null;
            colorHex = null;
        }
        // Unlike the picker calls, a null name is still passed on, so the name field is emptied.
        if ((26 & pendingFlags) != 0) {
            TextViewBindingAdapter.setText(nameField, nameText);
        }
        if ((28 & pendingFlags) != 0) {
            // A null colour leaves the picker's current colour unchanged.
            if (colorHex != null) {
                colorPicker.setColorByHex(colorHex);
            }
        }
        // Example: a new icon value sets bit 1 only. 1 & 25 is nonzero while 1 & 26 and 1 & 28 are
        // zero, so only setIconByName runs.
        if ((pendingFlags & 25) != 0) {
            if (iconName != null) {
                colorPicker.setIconByName(iconName);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot used by updateLiveDataRegistration in executeBindings.
        // Adding an observed LiveData needs a matching case and a larger local field count.
        switch (localFieldId) {
            case 0:
                return onChangeExerciseTypeIcon((LiveData<String>) object, fieldId);
            case 1:
                return onChangeExerciseTypeName((LiveData<String>) object, fieldId);
            case 2:
                return onChangeExerciseTypeColor((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeExerciseTypeIcon(LiveData<String> exerciseTypeIcon, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Returning true makes the base class request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExerciseTypeName(LiveData<String> exerciseTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExerciseTypeColor(LiveData<String> exerciseTypeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits are dropped. Bit 16 still matches every
            // mask, so no view is missed.
            dirtyFlags = 16;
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
        public boolean setVariable(int variableId, Object object) {
        boolean set = true;
        // BR.viewModel is the exercise type view model. Any other id returns false.
        if (BR.viewModel == variableId) {
            setExerciseType((ExerciseTypeViewModel) object);
        } else {
            set = false;
        }
        return set;
    }

    @Override
        public void setExerciseType(ExerciseTypeViewModel exerciseTypeViewModel) {
        this.exerciseType = exerciseTypeViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new model refreshes all three views and moves
            // all three observers.
            dirtyFlags |= 8;
        }
        // Listeners of this binding's viewModel property are notified before the pass is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
