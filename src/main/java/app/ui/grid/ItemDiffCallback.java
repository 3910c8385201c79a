package app.ui.grid;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * ItemDiffCallback show the ListAdapter how to check items to work out differences to the cached list
 */
public class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

        /**
         * Both checks use equality, so any field change makes old and new items differ under
         * either check.
         */
        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
        }
    }
