package app.ui.grid;

import h.u.b.p;

import k.p.c.h_2;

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
            return h_2.a(oldItem, newItem);
        }

        @Override
        public boolean b(T oldItem, T newItem) {
        return h_2.a(oldItem, newItem);
        }
    }
