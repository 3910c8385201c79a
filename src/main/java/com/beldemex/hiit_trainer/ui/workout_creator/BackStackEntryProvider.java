/*
 * Acts as a zero-argument Kotlin function, so Kotlin code can pass it wherever a () ->
 * NavBackStackEntry is expected. Nothing is cached: each invoke asks the fragment's NavController
 * again, so the answer follows the current back stack.
 */
package com.beldemex.hiit_trainer.ui.workout_creator;

import androidx.fragment.app.Fragment;

import com.beldemex.hiit_trainer.R;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the back stack entry of the Workout Creator navigation graph
public final class BackStackEntryProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    public final Fragment fragment;

    /**
     * Always looks up nav_workout_creator. getBackStackEntry throws IllegalArgumentException when
     * that graph is not on the back stack.
     */
    @Override
    public final NavBackStackEntry invoke() {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.nav_workout_creator);
    }

    public BackStackEntryProvider(Fragment fragment, int navGraphId) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
