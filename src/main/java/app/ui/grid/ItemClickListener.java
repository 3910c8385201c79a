package app.ui.grid;

import android.view.View;

/**
 * Listener wrapper to manage item click events for a [BindingViewHolder]
 */
public final class ItemClickListener implements View.OnClickListener {

    public final SelectableListAdapter adapter;
    public final BindingViewHolder holder;

    public ItemClickListener(SelectableListAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Get the appropriate item and fire a selection callback for this index
        int position = holder.getAdapterPosition();
        // Reads the item at the holder's position, then reports the index found by indexOf, so
        // with duplicate equal items the first match's index is passed.
        Object item = adapter.getCurrentList().get(position);
        ItemSelectionListener listener = adapter.itemListener;
        if(listener != null) {
            listener.onItemSelected(view, item, adapter.getCurrentList().indexOf(item), false);
        }
    }
}
