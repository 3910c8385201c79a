/*
 * USER rows use the workout layout and primary tint; both placeholder kinds use the placeholder
 * layout and black tint.
 */
package app.ui.recycler.workout;

public enum WorkoutItemType {
    USER,
    PLACEHOLDER_UNLOCKED,
    PLACEHOLDER_LOCKED
}
