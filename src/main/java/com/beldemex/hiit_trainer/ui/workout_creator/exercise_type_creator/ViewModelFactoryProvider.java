/*
 * Supplies the ViewModelProvider.Factory that ExerciseTypeCreatorFragment passes to
 * createViewModelLazy for the nav_workout_set_creator entry. Each invoke resolves the shared
 * navEntry Lazy to a NavBackStackEntry and returns its default factory, so
 * WorkoutSetCreatorViewModel is created as that entry would create it. A null entry or factory
 * makes Intrinsics throw.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.exercise_type_creator;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Lazy navEntry;

    @Override
    public final ViewModelProvider.Factory invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.navEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelProvider.Factory factory = backStackEntry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Function0 factoryProducer, Lazy navEntry, KProperty navEntryProperty) {
        // Lambda takes the function's arity, and 0 means invoke has no arguments.
        super(0);
        this.navEntry = navEntry;
    }
}
