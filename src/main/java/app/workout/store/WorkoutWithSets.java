package app.workout.store;

import app.model.Workout;

import java.util.List;

import k.p.c.h_2;

public final class WorkoutWithSets {
    public Workout workout;
    public List<WorkoutSetItem> workoutSets;

    /**
     * Both arguments are required and null throws; the fields stay public and can be reassigned
     * later.
     */
    public WorkoutWithSets(Workout workout, List<WorkoutSetItem> workoutSets) {
        if (workout == null) {
            h_2.e("workout");
            throw null;
        }
        if (workoutSets == null) {
            h_2.e("workoutSets");
            throw null;
        }
        this.workout = workout;
        this.workoutSets = workoutSets;
    }
}
