/*
 * Pairs a WorkoutSet with its ExerciseType; both must be non-null when built, and equality and
 * hashing use both fields.
 */
package app.workout.store;

import app.model.ExerciseType;
import app.model.WorkoutSet;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSetItem {
    public WorkoutSet workoutSet;
    public ExerciseType exerciseType;

    public WorkoutSetItem(WorkoutSet workoutSet, ExerciseType exerciseType) {
        if (workoutSet == null) {
            Intrinsics.checkNotNullParameter(workoutSet, "workoutSet");
            throw null;
        }
        if (exerciseType == null) {
            Intrinsics.checkNotNullParameter(exerciseType, "exerciseType");
            throw null;
        }
        this.workoutSet = workoutSet;
        this.exerciseType = exerciseType;
    }

    /**
     * Same instance is equal at once; otherwise another item is equal only when both fields match
     * by areEqual, which also treats two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WorkoutSetItem) {
                WorkoutSetItem otherItem = (WorkoutSetItem) other;
                if (Intrinsics.areEqual(this.workoutSet, otherItem.workoutSet) && Intrinsics.areEqual(this.exerciseType, otherItem.exerciseType)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        WorkoutSet set = this.workoutSet;
        // The null checks matter because both fields are public and can be set to null later.
        // Example: set hash 2 and type hash 5 give 2 * 31 + 5 = 67.
        int result = (set != null ? set.hashCode() : 0) * 31;
        ExerciseType type = this.exerciseType;
        return result + (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        return "WorkoutSet(workoutSet=" + this.workoutSet + ", exerciseType=" + this.exerciseType + ")";
    }
}
