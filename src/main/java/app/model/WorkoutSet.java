/*
 * Room entity of one set in a workout, keyed by workout and position, so a workout holds at most
 * one set per orderInWorkout. Deleting a workout deletes its sets through the cascade, while the
 * exercise-type key has no delete action, so the database refuses to delete a type that a set
 * still references.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;

@Entity(primaryKeys = {"workoutId", "orderInWorkout"},
        foreignKeys = {
                @ForeignKey(entity = Workout.class, parentColumns = "id", childColumns = "workoutId",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = ExerciseType.class, parentColumns = "id",
                        childColumns = "exerciseTypeId")})
public class WorkoutSet {
    public long workoutId;

    public int orderInWorkout;

    public Long exerciseTypeId;

    public int workTime;

    public int restTime;

    public int numReps;

    public int recoverTime;

    public WorkoutSet(long workoutId, int orderInWorkout, Long exerciseTypeId, int workTime,
                      int restTime, int numReps, int recoverTime) {
        this.workoutId = workoutId;
        this.orderInWorkout = orderInWorkout;
        this.exerciseTypeId = exerciseTypeId;
        this.workTime = workTime;
        this.restTime = restTime;
        this.numReps = numReps;
        this.recoverTime = recoverTime;
    }
}
