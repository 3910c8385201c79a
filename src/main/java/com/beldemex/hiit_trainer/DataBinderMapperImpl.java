package com.beldemex.hiit_trainer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MainMenuBinding;
import app.databinding.SavedWorkoutsBindingImpl;
import app.databinding.WorkoutItemBinding;
import app.databinding.WorkoutListItemBindingImpl;

/**
 * Maps each data-bound layout to its binding class, as the data-binding compiler would. A layout's
 * root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_home_screen) {
            return new MainMenuBinding(component, checked(view, "fragment_home_screen"));
        }
        if (layoutId == R.layout.fragment_workout_loader) {
            return new SavedWorkoutsBindingImpl(component, checked(view, "fragment_workout_loader"));
        }
        if (layoutId == R.layout.list_item_workout) {
            return new WorkoutListItemBindingImpl(component, checked(view, "list_item_workout"));
        }
        if (layoutId == R.layout.list_item_workout_placeholder) {
            return new WorkoutItemBinding(component, checked(view, "list_item_workout_placeholder"));
        }
        return null;
    }

    private static View checked(View view, String layout) {
        if (!("layout/" + layout + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + view.getTag());
        }
        return view;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_home_screen_0".equals(tag)) {
            return R.layout.fragment_home_screen;
        }
        if ("layout/fragment_workout_loader_0".equals(tag)) {
            return R.layout.fragment_workout_loader;
        }
        if ("layout/list_item_workout_0".equals(tag)) {
            return R.layout.list_item_workout;
        }
        if ("layout/list_item_workout_placeholder_0".equals(tag)) {
            return R.layout.list_item_workout_placeholder;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.billingViewModel: return "billingViewModel";
            case BR.item: return "item";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }
}
