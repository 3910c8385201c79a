package app.ui.grid;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.BR;
import com.beldemex.hiit_trainer.R;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for any encapsulated lists intended to be added to a RecyclerView.
 *
 * The steps for use of this class is generally
 *   1) Override `getColorHex()` to return the appropriate color hex code for that item.
 *   2) Override `getItemViewType()` to return the R.layout.xx for this view holder
 *
 * NOTE:
 *   The following must exist in all item layouts to get the selection and colorizing actions
 *     Optionally clickable components must be included with `android.id == R.id.selectOnClick`
 *
 *     The widget with android:id = @+id/colorFade is background colored
 */
public abstract class SelectableListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * May be null. Every dispatch site checks it before calling.
     */
    public final ItemSelectionListener<T> itemListener;

    public SelectableListAdapter(DiffUtil.ItemCallback<T> diffCallback, ItemSelectionListener<T> itemListener) {
        super(diffCallback);
        this.itemListener = itemListener;
    }

    /***
     * Inflates the bound layout for the view type and adds click listeners.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // viewType is used directly as the layout resource to inflate, so view types must be
        // layout ids.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        BindingViewHolder<T> holder = new BindingViewHolder<>(binding);

        // Only the view marked selectOnClick gets the click listener
        View selectable = holder.itemView.findViewById(R.id.selectOnClick);
        if (selectable != null) {
            selectable.setOnClickListener(new ItemClickListener(this, holder));
        }
        // Long press is attached to the whole row, whether or not selectOnClick exists.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        return holder;
    }

    /***
     * The standard binding functionality should work in most cases. Override if necessary
     *
     * This implementation:
     *  - Tints the colorFade view with the item's color
     *  - Binds the item to the layout's data variable
     */
    public void bind(BindingViewHolder<T> holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // The item is read again at bind time, so the colour and data match the current list at
        // this position.
        T item = getCurrentList().get(position);
        String colorHex = getColorHex(item);

        // The hex string from the subclass is parsed to a colour before tinting.
        int parsedColor = WorkoutUtilsKt.parseColor(colorHex);

        int color = ColorUtils.setAlphaComponent(parsedColor, 100);
        final View view = holder.binding.getRoot().findViewById(R.id.colorFade);
        Intrinsics.checkNotNullExpressionValue(view, "binding.root.findViewById<View>(R.id.colorFade)");
        final Drawable background = view.getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "binding.root.findViewByI\u2026.id.colorFade).background");
        // SRC_IN keeps the background's shape and alpha and replaces its colour with the tint.
        background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        holder.binding.setVariable(BR.item, item);
        holder.binding.executePendingBindings();
    }

    // Routes the RecyclerView bind call to the typed bind()
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders created by onCreateViewHolder(), which always builds a BindingViewHolder.
        bind((BindingViewHolder<T>) holder, position);
    }

    /***
     * Get the string hex color code to use for item underlay color
     *
     * This is required to be overridden for each SelectableListAdapter implementation
     */
    public abstract String getColorHex(T item);
}
