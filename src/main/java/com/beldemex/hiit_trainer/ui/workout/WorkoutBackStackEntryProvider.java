/*
 * Finds the workout destination's navigation back stack entry through a given fragment's nav
 * controller. It is wrapped as a Kotlin function so it can be evaluated lazily.
 */
package com.beldemex.hiit_trainer.ui.workout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.beldemex.hiit_trainer.R;

import kotlin.jvm.functions.Function0;

public final class WorkoutBackStackEntryProvider implements Function0<NavBackStackEntry>
{
    @Override
    public NavBackStackEntry invoke()
    {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        // getBackStackEntry throws IllegalArgumentException when this destination is not on the
        // back stack, so invoke must run while the workout screen is still present.
        return navController.getBackStackEntry(R.id.workoutFragment);
    }

    public WorkoutBackStackEntryProvider(Fragment fragment, int id)
    {
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
