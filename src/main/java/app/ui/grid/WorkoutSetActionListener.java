package app.ui.grid;

/**
 * Defines listener functions to allow for advanced activity functionality
 */
public interface WorkoutSetActionListener extends WorkoutActionListener {
    /**
     * Both are list positions. The set menu only ever moves one step.
     */
    void moveItem(int from, int to);
}
