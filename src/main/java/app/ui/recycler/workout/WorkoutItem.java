package app.ui.recycler.workout;

import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import k.p.c.h_2;

/**
 * The WorkoutItem pairs the workout being loaded with a type descriptor, which lets the
 * WorkoutListAdapter show placeholder items in the workout list
 */
public final class WorkoutItem {
    public final WorkoutDTO workout;
    public final WorkoutItemType type;

    /**
     * Both arguments are required. A null for either throws.
     */
    public WorkoutItem(WorkoutDTO workout, WorkoutItemType type) {
        if (workout == null) {
            h_2.e("dto");
            throw null;
        }

        if (type == null) {
            h_2.e("type");
            throw null;
        }

        this.workout = workout;
        this.type = type;
    }

    /**
     * Equal only when both workout and type match, so changing the type makes the diff treat the
     * item as different.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof WorkoutItem) {
            WorkoutItem outer = (WorkoutItem) other;
            return h_2.a(workout, outer.workout) && h_2.a(this.type, outer.type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        WorkoutDTO dto = this.workout;
        // hash = 31 * workout hash + type hash. The null branches cannot occur after the
        // constructor checks.
        int result = (dto != null ? dto.hashCode() : 0) * 31;
        WorkoutItemType itemType = this.type;
        return result + (itemType != null ? itemType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ("WorkoutLoaderDomainObject(dto=" + this.workout + ", type=" + this.type + ")");
    }
}
