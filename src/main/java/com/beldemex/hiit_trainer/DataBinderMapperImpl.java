package com.beldemex.hiit_trainer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ConfirmDialogBinding;
import app.databinding.ExerciseTypeEditBinding;
import app.databinding.ExerciseTypeItemBinding;
import app.databinding.ExerciseTypePickerBindingImpl;
import app.databinding.MainMenuBinding;
import app.databinding.WorkoutEditBindingImpl;
import app.databinding.WorkoutListBinding;
import app.databinding.WorkoutSetItemBinding;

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
        if (layoutId == R.layout.fragment_workout_creator) {
            return new WorkoutListBinding(component, checked(view, "fragment_workout_creator"));
        }
        if (layoutId == R.layout.list_item_workout_set) {
            return new WorkoutSetItemBinding(component, checked(view, "list_item_workout_set"));
        }
        if (layoutId == R.layout.dialog_unsaved_changes_warning) {
            return new ConfirmDialogBinding(component, checked(view, "dialog_unsaved_changes_warning"));
        }
        if (layoutId == R.layout.dialog_workout_repeat) {
            return new WorkoutEditBindingImpl(component, checked(view, "dialog_workout_repeat"));
        }
        if (layoutId == R.layout.fragment_workout_set_creator_step_1) {
            return new ExerciseTypePickerBindingImpl(component, checked(view, "fragment_workout_set_creator_step_1"));
        }
        if (layoutId == R.layout.fragment_exercise_type_creator) {
            return new ExerciseTypeEditBinding(component, checked(view, "fragment_exercise_type_creator"));
        }
        if (layoutId == R.layout.list_item_exercise_type) {
            return new ExerciseTypeItemBinding(component, checked(view, "list_item_exercise_type"));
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
        if ("layout/fragment_workout_creator_0".equals(tag)) {
            return R.layout.fragment_workout_creator;
        }
        if ("layout/list_item_workout_set_0".equals(tag)) {
            return R.layout.list_item_workout_set;
        }
        if ("layout/dialog_unsaved_changes_warning_0".equals(tag)) {
            return R.layout.dialog_unsaved_changes_warning;
        }
        if ("layout/dialog_workout_repeat_0".equals(tag)) {
            return R.layout.dialog_workout_repeat;
        }
        if ("layout/fragment_workout_set_creator_step_1_0".equals(tag)) {
            return R.layout.fragment_workout_set_creator_step_1;
        }
        if ("layout/fragment_exercise_type_creator_0".equals(tag)) {
            return R.layout.fragment_exercise_type_creator;
        }
        if ("layout/list_item_exercise_type_0".equals(tag)) {
            return R.layout.list_item_exercise_type;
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
