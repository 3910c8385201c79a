package app.ui.grid;

import android.view.View;

/**
 * A generic listener to trigger on user selection of a list item cell
 */
public interface ItemSelectionListener<T> {
    /**
     * longClick is true for long presses and false for taps.
     */
    void onItemSelected(View view, T item, int position, boolean longClick);
}
