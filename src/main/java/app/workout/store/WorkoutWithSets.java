/*
 * Groups a Workout with its list of WorkoutSetItem entries.
 */
package app.workout.store;

import app.model.Workout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutWithSets {
    public Workout workout;
    public List<WorkoutSetItem> workoutSets;

    /**
     * A null workout or list is rejected, but an empty list is accepted, and both public fields
     * can be reassigned later without a check.
     */
    public WorkoutWithSets(Workout workout, List<WorkoutSetItem> workoutSets) {
        if (workout == null) {
            Intrinsics.checkNotNullParameter(workout, "workout");
            throw null;
        }
        if (workoutSets == null) {
            Intrinsics.checkNotNullParameter(workoutSets, "workoutSets");
            throw null;
        }
        this.workout = workout;
        this.workoutSets = workoutSets;
    }
}
