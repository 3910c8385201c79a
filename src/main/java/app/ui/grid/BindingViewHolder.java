package app.ui.grid;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A generic view holder that contains a data bound item
 */
public final class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Kept so bind() can set variables on the same binding that owns the row view.
     */
    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        // The view handed to super becomes the holder's item view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
