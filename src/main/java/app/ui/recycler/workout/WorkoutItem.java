/*
 * Wraps a workout with a WorkoutItemType; both must be non-null, and equality and hashing cover
 * both, which ItemDiffCallback relies on to match list items.
 */
package app.ui.recycler.workout;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import kotlin.jvm.internal.Intrinsics;

/**
 * The WorkoutItem pairs the workout being loaded with a type descriptor, which lets the
 * WorkoutListAdapter show placeholder items in the workout list
 */
public final class WorkoutItem {
    public final WorkoutDTO workout;
    public final WorkoutItemType type;

    public WorkoutItem(WorkoutDTO workout, WorkoutItemType type) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException on null, so construction
        // fails before any field is set; its message names the workout parameter "dto".
        if (workout == null) {
            Intrinsics.checkNotNullParameter(workout, "dto");
            throw null;
        }

        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }

        this.workout = workout;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof WorkoutItem) {
            WorkoutItem otherItem = (WorkoutItem) other;
            return Intrinsics.areEqual(workout, otherItem.workout) && Intrinsics.areEqual(this.type, otherItem.type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        WorkoutDTO dto = this.workout;
        // A workout hash of 2 and a type hash of 7 give 2 * 31 + 7 = 69.
        int result = (dto != null ? dto.hashCode() : 0) * 31;
        WorkoutItemType itemType = this.type;
        return result + (itemType != null ? itemType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ("WorkoutLoaderDomainObject(dto=" + this.workout + ", type=" + this.type + ")");
    }
}
