/*
 * Supplies a ViewModelProvider.Factory on demand. invoke resolves the navigation back stack entry
 * held in a Lazy and returns that entry's default factory. UnsavedWorkoutWarningDialog pairs it
 * with BackStackViewModelStoreProvider over the same Lazy.
 */
package com.beldemex.hiit_trainer.ui.workout;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BackStackViewModelFactoryProvider implements Function0<ViewModelProvider.Factory>
{
    @Override
    public ViewModelProvider.Factory invoke()
    {
        // getValue runs the entry lookup on first use, and later calls return the cached entry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry.getValue();
        return backStackEntry.getDefaultViewModelProviderFactory();
    }

    public final Lazy entry;

    public BackStackViewModelFactoryProvider(Function0 factoryProducer, Lazy entry, KProperty property)
    {
        this.entry = entry;
    }

}
