/*
 * Fills a workout summary row from a WorkoutItem: the name, a formatted duration, up to five icons
 * coloured and named after the exercise types of the first five sets, and a label for any further
 * sets. setVariable() stores the item and flags bit 1. The constructor and invalidateAll() flag
 * bit 2, which also sets the fixed fade icon. executeBindings() takes the flags, derives the set
 * count and turns it into higher bits that pick which list entries to read, then writes every view
 * in one block. Because only flagged indices are read, each get() stays within the list size.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.recycler.workout.WorkoutItem;
import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import java.util.List;

public class WorkoutListItemBindingImpl extends WorkoutSummaryBinding {

    /**
     * Only the colour fade container (slot 10) and the start button (slot 11) are found by id.
     * Slots 0 to 9 come from tagged views, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.colorFade, 10);
        viewIds.put(R.id.startWorkoutButton, 11);
    }

    /**
     * Bit value 1 means workoutModel changed and value 2 requests the first pass. Higher bits are
     * set only inside executeBindings(), to choose which sets to read.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds slot 3, which shows the formatted workout duration.
     */
    public final TextView mboundView3;

    public WorkoutListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private WorkoutListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as colorFadeView and slot 10 as the colorFade container. The base class
        // keeps only colorFadeView and does not store the start button from slot 11.
        super(bindingComponent, root, 0, (CircularIconImageView) bindings[1], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (ImageButton) bindings[11], (TextView) bindings[2], (CircularIconImageView) bindings[4], (CircularIconImageView) bindings[5], (CircularIconImageView) bindings[6], (CircularIconImageView) bindings[7], (CircularIconImageView) bindings[8], (TextView) bindings[9]);
        this.colorFadeView.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.workoutNameText.setTag(null);
        this.workoutSummaryIcon1.setTag(null);
        this.workoutSummaryIcon2.setTag(null);
        this.workoutSummaryIcon3.setTag(null);
        this.workoutSummaryIcon4.setTag(null);
        this.workoutSummaryIcon5.setTag(null);
        this.moreSetsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Value 2 requests the first pass. Through the mask 3 below, that pass also reads the
        // model, even if setVariable() was never called.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // This resets the flags to bit 2 alone, which still drives the model branch because its
        // mask is 3.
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
        // Flags are copied and cleared under the lock. A setVariable() call during this pass sets
        // bit 1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorkoutItem workoutModel = this.workoutModel;
        // Mask 3 covers bit 1 (model replaced) and bit 2 (first pass), so either one recomputes
        // and rewrites every model-driven view.
        long modelDirty = dirtyFlags & 3;
        int setCount = 0;
        List<WorkoutSetDTO> workoutSets;
        String workoutTimeString;
        String workoutName;
        String colorHex1;
        String iconName1;
        boolean hasSet2;
        boolean hasSet3;
        boolean hasSet4;
        boolean hasSet5;
        int iconVisibility2;
        int iconVisibility3;
        int iconVisibility4;
        int iconVisibility5;
        int moreSetsVisibility;
        if (modelDirty != 0) {
            WorkoutDTO workout = null;
            // A null item or a null workout gives a null name and a null set list. That leaves
            // setCount at 0 and hides icons 2 to 5.
            if (workoutModel != null) {
                workout = workoutModel.workout;
            }
            if (workout != null) {
                workoutName = workout.name;
                workoutSets = workout.workoutSets;
            } else {
                workoutSets = null;
                workoutName = null;
            }
            // The duration text is requested with the workout even when the workout is null.
            workoutTimeString = WorkoutUtilsKt.getFormattedDuration(workout);
            WorkoutSetDTO workoutSet1 = null;
            if (workoutSets != null) {
                // An empty list yields no first set instead of a call to get(0), so icon 1 gets a
                // null colour and name.
                workoutSet1 = workoutSets.isEmpty() ? null : workoutSets.get(0);
                setCount = workoutSets.size();
            }
            ExerciseTypeDTO exerciseType1 = null;
            if (workoutSet1 != null) {
                exerciseType1 = workoutSet1.exerciseTypeDTO;
            }
            // Set counts become flags. With 3 sets, hasSet2 and hasSet3 are true and hasSet4,
            // hasSet5 and hasMoreSets are false. With 7 sets, all five are true.
            hasSet3 = setCount > 2;
            hasSet2 = setCount > 1;
            boolean hasMoreSets = setCount > 5;
            hasSet5 = setCount > 4;
            hasSet4 = setCount > 3;

            // Mark which of the later sets have to be read below
            if ((dirtyFlags & 3) != 0) {
                if (hasSet3) {
                    // Bits 0x800 and 0x20000 later make the pass read the third set's icon name
                    // and colour.
                    dirtyFlags |= 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                }
            }

            // These blocks only OR in bits, so their order does not change the result.
            if ((dirtyFlags & 3) != 0) {
                if (hasSet2) {
                    // Bits 0x200 and 0x2000000 later select the second set's icon name and colour.
                    dirtyFlags |= 0x8L | 0x200L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x4L | 0x100L | 0x1000000L;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (hasMoreSets) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (hasSet5) {
                    // Bits 0x80 and 0x80000 later select the fifth set's icon name and colour.
                    dirtyFlags |= 0x80L | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x40L | 0x40000L | 0x400000L;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (hasSet4) {
                    // Bits 0x20 and 0x8000000 later select the fourth set's icon name and colour.
                    dirtyFlags |= 0x20L | 0x8000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x4000L | 0x4000000L;
                }
            }

            if (exerciseType1 != null) {
                colorHex1 = exerciseType1.colorHex;
                iconName1 = exerciseType1.iconName;
            } else {
                iconName1 = null;
                colorHex1 = null;
            }

            // Hidden views use GONE, so they take no space in the row.
            moreSetsVisibility = hasMoreSets ? View.VISIBLE : View.GONE;
            iconVisibility4 = hasSet4 ? View.VISIBLE : View.GONE;
            iconVisibility3 = hasSet3 ? View.VISIBLE : View.GONE;
            iconVisibility2 = hasSet2 ? View.VISIBLE : View.GONE;
            iconVisibility5 = hasSet5 ? View.VISIBLE : View.GONE;
        } else {
            // Without bit 1 or bit 2, none of these values reaches a view, because every write
            // below sits under the same modelDirty test.
            workoutTimeString = null;
            workoutSets = null;
            iconName1 = null;
            colorHex1 = null;
            hasSet2 = false;
            iconVisibility2 = 0;
            iconVisibility3 = 0;
            hasSet4 = false;
            hasSet3 = false;
            hasSet5 = false;
            iconVisibility4 = 0;
            moreSetsVisibility = 0;
            iconVisibility5 = 0;
            workoutName = null;
        }

        String colorHex2 = null;
        String iconName2 = null;
        // Mask 0x2000200 is set only when hasSet2 holds, that is when the list has at least 2
        // entries, so get(1) stays in range. With 1 set, this block is skipped.
        if ((dirtyFlags & 0x2000200L) != 0) {
            WorkoutSetDTO workoutSet2 = null;
            if (workoutSets != null) {
                workoutSet2 = workoutSets.get(1);
            }
            ExerciseTypeDTO exerciseType2 = null;
            if (workoutSet2 != null) {
                exerciseType2 = workoutSet2.exerciseTypeDTO;
            }
            if ((dirtyFlags & 0x2000000L) != 0 && exerciseType2 != null) {
                colorHex2 = exerciseType2.colorHex;
            }
            if ((dirtyFlags & 0x200L) != 0 && exerciseType2 != null) {
                iconName2 = exerciseType2.iconName;
            }
        }

        String colorHex3 = null;
        String iconName3 = null;
        // This block is entered only for 3 or more sets, so get(2) is in range.
        if ((dirtyFlags & 0x20800L) != 0) {
            WorkoutSetDTO workoutSet3 = null;
            if (workoutSets != null) {
                workoutSet3 = workoutSets.get(2);
            }
            ExerciseTypeDTO exerciseType3 = null;
            if (workoutSet3 != null) {
                exerciseType3 = workoutSet3.exerciseTypeDTO;
            }
            if ((dirtyFlags & 0x20000L) != 0 && exerciseType3 != null) {
                colorHex3 = exerciseType3.colorHex;
            }
            if ((dirtyFlags & 0x800L) != 0 && exerciseType3 != null) {
                iconName3 = exerciseType3.iconName;
            }
        }

        String colorHex5 = null;
        String iconName5 = null;
        // This block is entered only for 5 or more sets, so get(4) is in range.
        if ((dirtyFlags & 0x80080L) != 0) {
            WorkoutSetDTO workoutSet5 = null;
            if (workoutSets != null) {
                workoutSet5 = workoutSets.get(4);
            }
            ExerciseTypeDTO exerciseType5 = null;
            if (workoutSet5 != null) {
                exerciseType5 = workoutSet5.exerciseTypeDTO;
            }
            if ((dirtyFlags & 0x80000L) != 0 && exerciseType5 != null) {
                colorHex5 = exerciseType5.colorHex;
            }
            if ((dirtyFlags & 0x80L) != 0 && exerciseType5 != null) {
                iconName5 = exerciseType5.iconName;
            }
        }

        String colorHex4 = null;
        String iconName4 = null;
        // This block is entered only for 4 or more sets, so get(3) is in range.
        if ((dirtyFlags & 0x8000020L) != 0) {
            WorkoutSetDTO workoutSet4 = null;
            if (workoutSets != null) {
                workoutSet4 = workoutSets.get(3);
            }
            ExerciseTypeDTO exerciseType4 = null;
            if (workoutSet4 != null) {
                exerciseType4 = workoutSet4.exerciseTypeDTO;
            }
            if ((dirtyFlags & 0x20L) != 0 && exerciseType4 != null) {
                iconName4 = exerciseType4.iconName;
            }
            if ((dirtyFlags & 0x8000000L) != 0 && exerciseType4 != null) {
                colorHex4 = exerciseType4.colorHex;
            }
        }

        // Absent sets have their names and colours cleared, so hidden icons are handed null
        // values. For 2 sets, icons 3 to 5 get nulls while icon 2 keeps its values.
        if (modelDirty != 0) {
            if (!hasSet4) {
                iconName4 = null;
            }
            if (!hasSet5) {
                iconName5 = null;
            }
            if (!hasSet2) {
                iconName2 = null;
            }
            if (!hasSet3) {
                iconName3 = null;
            }
            if (!hasSet3) {
                colorHex3 = null;
            }
            if (!hasSet5) {
                colorHex5 = null;
            }
            if (!hasSet2) {
                colorHex2 = null;
            }
            if (!hasSet4) {
                colorHex4 = null;
            }
        } else {
            colorHex2 = null;
            colorHex4 = null;
            iconName2 = null;
            colorHex3 = null;
            iconName4 = null;
            iconName5 = null;
            iconName3 = null;
            colorHex5 = null;
        }

        // Only bit 2 sets the fade icon's fixed colour and image, so a later setVariable() leaves
        // it unchanged.
        if ((dirtyFlags & 2) != 0) {
            WorkoutUtilsKt.setBackgroundColorByHex(this.colorFadeView, "#008577");
            WorkoutUtilsKt.setIconByName(this.colorFadeView, "icon_heart_pulse");
        }
        if (modelDirty != 0) {
            // All model-driven views are written together. Icon 1 is included, but this class
            // never changes its visibility, so it stays shown even with no sets.
            TextViewBindingAdapter.setText(this.mboundView3, workoutTimeString);
            TextViewBindingAdapter.setText(this.workoutNameText, workoutName);
            WorkoutUtilsKt.setBackgroundColorByHex(this.workoutSummaryIcon1, colorHex1);
            WorkoutUtilsKt.setIconByName(this.workoutSummaryIcon1, iconName1);
            this.workoutSummaryIcon2.setVisibility(iconVisibility2);
            WorkoutUtilsKt.setBackgroundColorByHex(this.workoutSummaryIcon2, colorHex2);
            WorkoutUtilsKt.setIconByName(this.workoutSummaryIcon2, iconName2);
            this.workoutSummaryIcon3.setVisibility(iconVisibility3);
            WorkoutUtilsKt.setBackgroundColorByHex(this.workoutSummaryIcon3, colorHex3);
            WorkoutUtilsKt.setIconByName(this.workoutSummaryIcon3, iconName3);
            this.workoutSummaryIcon4.setVisibility(iconVisibility4);
            WorkoutUtilsKt.setBackgroundColorByHex(this.workoutSummaryIcon4, colorHex4);
            WorkoutUtilsKt.setIconByName(this.workoutSummaryIcon4, iconName4);
            this.workoutSummaryIcon5.setVisibility(iconVisibility5);
            WorkoutUtilsKt.setBackgroundColorByHex(this.workoutSummaryIcon5, colorHex5);
            WorkoutUtilsKt.setIconByName(this.workoutSummaryIcon5, iconName5);
            // Shown only when the workout has more than five sets
            this.moreSetsText.setVisibility(moreSetsVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. It sets bit 1 and returns true; any other id changes nothing
        // and returns false.
        if (BR.item == variableId) {
            this.workoutModel = (WorkoutItem) variable;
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
