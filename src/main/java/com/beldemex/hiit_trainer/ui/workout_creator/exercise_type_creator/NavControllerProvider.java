package com.beldemex.hiit_trainer.ui.workout_creator.exercise_type_creator;

import androidx.fragment.app.Fragment;

import com.beldemex.hiit_trainer.R;

import h.h.b.FragmentUtils;
import h.s.NavBackStackEntry;

import k.p.b.Function0;
import k.p.c.Lambda;

// Supplies the back stack entry of the Workout Set Creator navigation graph
public final class NavControllerProvider extends Lambda implements Function0<NavBackStackEntry> {
    public final Fragment fragment;

    /**
     * Always looks up nav_workout_set_creator. getBackStackEntry throws IllegalArgumentException
     * if that graph is not on the back stack.
     */
    @Override
    public final NavBackStackEntry invoke() {
        return FragmentUtils.findNavController(this.fragment).getBackStackEntry(R.id.nav_workout_set_creator);
    }

    public NavControllerProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
    }
}
