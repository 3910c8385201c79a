/*
 * Binds one workout set row from a WorkoutSetDTO passed under BR.item. The DTO's four Integer
 * counts become the reps, recover, rest and work time texts. Its ExerciseTypeDTO supplies the
 * exercise name, icon name and icon background colour. setVariable sets bit 1 and the constructor
 * and invalidateAll set bit 2; executeBindings refreshes every bound view when either is set.
 * Nothing is observed, so edits inside the DTO show only after setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.store.WorkoutUtilsKt;
import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

public class WorkoutSetItemBinding extends AbstractWorkoutSetBinding  {

    public static final SparseIntArray viewIndexes;
    public long mDirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // Slots 7 to 11 are found by id. Slots 0 to 6 (root, icon, name and the four number texts)
        // come from binding tags, which the constructor clears.
        viewIndexes.put(R.id.colorFade, 7);
        viewIndexes.put(R.id.workTimeIcon, 8);
        viewIndexes.put(R.id.restTimeIcon, 9);
        viewIndexes.put(R.id.numRepsIcon, 10);
        viewIndexes.put(R.id.recoverTimeIconIcon, 11);
    }

    public WorkoutSetItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private WorkoutSetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must follow viewIndexes and the tag numbering: work time is slot 3, rest 4, reps
        // 5 and recover 6, with their icons in slots 8, 9, 10 and 11.
        super(bindingComponent, root, 0, (View) bindings[7], (CircularIconImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (ImageView) bindings[10], (TextView) bindings[6], (ImageView) bindings[11], (TextView) bindings[4], (ImageView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[8]);
        iconView.setTag(null);
        exerciseName.setTag(null);
        numRepsText.setTag(null);
        recoverTimeText.setTag(null);
        restTimeText.setTag(null);
        rootLayout.setTag(null);
        workTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 lies in mask 3, so the first pass binds whatever item is set, even none.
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
        WorkoutSetDTO workoutSetDTO = workoutSet;
        String restTimeStr = null;
        String numRepStr = null;
        String iconName = null;
        String exerciseName = null;
        String colorHex = null;
        String recoverTimeStr = null;
        String workTimeStr = null;
        // Bits 1 and 2 trigger the same work, and no step is reserved for either one alone.
        long modelDirty = dirtyFlags & 3L;
        if (modelDirty != 0) {
            // A null DTO leaves all seven values null. The texts are then emptied, and null colour
            // and icon names go to the icon helpers.
            if (workoutSetDTO != null) {
                Integer restTime = workoutSetDTO.restTime;
                Integer recoverTime = workoutSetDTO.recoverTime;
                Integer numReps = workoutSetDTO.numReps;
                ExerciseTypeDTO exerciseTypeDTO = workoutSetDTO.exerciseTypeDTO;
                Integer workTime = workoutSetDTO.workTime;
                // Example: a restTime of 30 becomes "30". A null count stays null and its text is
                // emptied.
                if (restTime != null) restTimeStr = restTime.toString();
                if (recoverTime != null) recoverTimeStr = recoverTime.toString();
                if (numReps != null) numRepStr = numReps.toString();
                // A set without an exercise type still shows its numbers, with null name, icon and
                // colour.
                if (exerciseTypeDTO != null) {
                    colorHex = exerciseTypeDTO.colorHex;
                    exerciseName = exerciseTypeDTO.name;
                    iconName = exerciseTypeDTO.iconName;
                }
                if (workTime != null) workTimeStr = workTime.toString();
            }
        }
        if (modelDirty != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(iconView, colorHex);
            WorkoutUtilsKt.setIconByName(iconView, iconName);
            // this.exerciseName is the TextView field. The unqualified exerciseName is the local
            // String that shadows it.
            TextViewBindingAdapter.setText(this.exerciseName, exerciseName);
            TextViewBindingAdapter.setText(numRepsText, numRepStr);
            TextViewBindingAdapter.setText(recoverTimeText, recoverTimeStr);
            TextViewBindingAdapter.setText(restTimeText, restTimeStr);
            TextViewBindingAdapter.setText(workTimeText, workTimeStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, replacing pending bits. Mask 3 still matches, so the whole row is
            // rebound.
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
        boolean set = true;
        if (BR.item == variableId) {
            // Only BR.item is accepted. A value that is not a WorkoutSetDTO throws
            // ClassCastException, while null is stored and empties the row.
            workoutSet = (WorkoutSetDTO) object;
            synchronized (this) {
                // Bit 1 alone makes executeBindings rebind the whole row.
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        } else {
            set = false;
        }
        return set;
    }
}
