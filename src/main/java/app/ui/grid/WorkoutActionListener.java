package app.ui.grid;

/**
 * Defines listener functions to allow for advanced activity functionality
 */
public interface WorkoutActionListener {
    /**
     * Unlike editItem and deleteItem, startItem takes a boxed id, which may be null.
     */
    void startItem(Long id);
    void editItem(long id);
    void deleteItem(long id);
}
