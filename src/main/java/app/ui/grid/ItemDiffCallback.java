package app.ui.grid;

import h.u.b.p;

import kotlin.jvm.internal.Intrinsics;

/**
 * ItemDiffCallback show the ListAdapter how to check items to work out differences to the cached list
 */
public class ItemDiffCallback<T> extends p.d<T> {

        /**
         * Both checks use equality, so any field change makes old and new items differ under
         * either check.
         */
        @Override
        public boolean a(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean b(T oldItem, T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
        }
    }
