/*
 * Room entity of a saved workout: its name, rounds and recovery time; its sets live in WorkoutSet
 * rows that point at its id.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Workout {
    @PrimaryKey
    public Long id;

    public String name;

    /** Rounds: how often the whole workout is repeated. */
    public int numReps;

    /** Seconds of recovery between rounds. */
    public int recoveryTime;

    public Workout(Long id, String name, int numReps, int recoveryTime) {
        this.id = id;
        this.name = name;
        this.numReps = numReps;
        this.recoveryTime = recoveryTime;
    }
}
