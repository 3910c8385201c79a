package app.ui.grid;

import android.view.View;

/**
 * Listener wrapper to manage long item click events for a [BindingViewHolder]
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final BindingViewHolder holder;
    public final SelectableListAdapter adapter;

    public ItemLongClickListener(SelectableListAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Get the appropriate item and fire a selection callback for this index
        int position = holder.getAdapterPosition();
        // Same lookup as a tap. With duplicate equal items, indexOf reports the first match's
        // index, not necessarily this row's.
        Object item = adapter.getCurrentList().get(position);
        ItemSelectionListener listener = adapter.itemListener;
        if(listener != null) {
            // The last argument is true so handlers can tell a long press from a tap.
            listener.onItemSelected(view, item, adapter.getCurrentList().indexOf(item), true);
        }

        // Returning true will consume this event, preventing onClick() from being called
        return true;
    }

}
