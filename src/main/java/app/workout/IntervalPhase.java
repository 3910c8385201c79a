/*
 * Enumerates the four phases the timer reports to its listener.
 */
package app.workout;

/**
 * The sections of a workout. The timer binding compares the phase's name with "WORK", "REST" and
 * "RECOVER".
 */
public enum IntervalPhase {
    PREPARE,
    WORK,
    REST,
    RECOVER
}
