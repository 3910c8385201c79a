/*
 * Supplies the ViewModelStore that ExerciseTypeCreatorFragment uses for
 * WorkoutSetCreatorViewModel. Each invoke resolves the shared navEntry Lazy to the
 * nav_workout_set_creator back-stack entry and returns that entry's store, so the view model
 * outlives this fragment. A null entry or store makes Intrinsics throw.
 */
package com.beldemex.hiit_trainer.ui.workout_creator.exercise_type_creator;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy navEntry;

    @Override
    public final ViewModelStore invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.navEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Lazy navEntry, KProperty navEntryProperty) {
        // Lambda takes the function's arity, and 0 means invoke has no arguments.
        super(0);
        this.navEntry = navEntry;
    }
}
