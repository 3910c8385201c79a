/*
 * Pairs a workout with a selected flag for the overwrite list; equals, hashCode and toString cover
 * both fields, so two items with the same workout but different flags compare unequal.
 */
package app.ui.recycler.workout;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import kotlin.jvm.internal.Intrinsics;

public final class OverwriteItem {
    public final WorkoutDTO workout;
    public boolean selected;

    public OverwriteItem(WorkoutDTO workout, boolean selected) {
        this.workout = workout;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof OverwriteItem) {
            OverwriteItem otherItem = (OverwriteItem) other;
            return Intrinsics.areEqual(this.workout, otherItem.workout) && this.selected == otherItem.selected;
        }
        return false;

    }

    public int hashCode() {
        WorkoutDTO dto = this.workout;
        // A workout hash of 5 gives 156 when selected and 155 when not; a null workout counts as
        // 0.
        int result = (dto != null ? dto.hashCode() : 0) * 31;

        return result + (this.selected ? 1 : 0);
    }

    public String toString() {
        return "WorkoutOverwriteDomainObject(dto=" + this.workout + ", isSelected=" + this.selected + ")";
    }
}
