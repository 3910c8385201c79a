/*
 * Supplies the ViewModelStore of a navigation back stack entry on demand, resolving the entry from
 * its Lazy at each invoke. View models kept in that store live as long as the entry, not as long
 * as the fragment that asks for them.
 */
package com.beldemex.hiit_trainer.ui.workout;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BackStackViewModelStoreProvider implements Function0<ViewModelStore>
{

    @Override
    public ViewModelStore invoke()
    {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry.getValue();
        return backStackEntry.getViewModelStore();
    }

    public final Lazy entry;

    public BackStackViewModelStoreProvider(Lazy entry, KProperty property)
    {
        this.entry = entry;
    }

}
