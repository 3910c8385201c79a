/*
 * Resolves a layout id to the binding class that wraps it. The static block fills two maps through
 * add: one from layout id to constructor reference, one from the root tag the layout carries to
 * layout id. getDataBinder looks up the constructor, then checks that the view's tag names the
 * same layout before building the binding; getLayoutId and convertBrIdToString answer the reverse
 * lookups.
 */
package com.beldemex.hiit_trainer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.databinding.ConfirmDialogBinding;
import app.databinding.ExerciseInfoDialogBinding;
import app.databinding.ExerciseTypeEditBinding;
import app.databinding.ExerciseTypeItemBinding;
import app.databinding.ExerciseTypePickerBindingImpl;
import app.databinding.MainMenuBinding;
import app.databinding.ProUpgradeBinding;
import app.databinding.SaveDialogBinding;
import app.databinding.SavedWorkoutsBindingImpl;
import app.databinding.TimerSetBinding;
import app.databinding.WorkoutEditBindingImpl;
import app.databinding.WorkoutItemBinding;
import app.databinding.WorkoutListBinding;
import app.databinding.WorkoutListItemBindingImpl;
import app.databinding.WorkoutNameBindingImpl;
import app.databinding.WorkoutSelectBindingImpl;
import app.databinding.WorkoutSetItemBinding;

/**
 * Maps each data-bound layout to its binding class, as the data-binding compiler would. A layout's
 * root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Matches the two-argument binding constructors, so each one can be stored as a method
     * reference.
     */
    private interface Binder {
        ViewDataBinding bind(DataBindingComponent component, View view);
    }

    private static final Map<Integer, Binder> BINDERS = new HashMap<>();

    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    /**
     * Registers one layout in both maps. Example: list_item_exercise_type is stored under the tag
     * layout/list_item_exercise_type_0.
     */
    private static void add(int layoutId, String layout, Binder binder) {
        BINDERS.put(layoutId, binder);
        LAYOUTS.put("layout/" + layout + "_0", layoutId);
    }

    static {
        add(R.layout.fragment_home_screen, "fragment_home_screen", MainMenuBinding::new);
        add(R.layout.fragment_workout_creator, "fragment_workout_creator", WorkoutListBinding::new);
        add(R.layout.list_item_workout_set, "list_item_workout_set", WorkoutSetItemBinding::new);
        add(R.layout.dialog_unsaved_changes_warning, "dialog_unsaved_changes_warning", ConfirmDialogBinding::new);
        add(R.layout.dialog_workout_repeat, "dialog_workout_repeat", WorkoutEditBindingImpl::new);
        add(R.layout.dialog_save_new_workout, "dialog_save_new_workout", WorkoutNameBindingImpl::new);
        add(R.layout.dialog_overwrite_existing_workout, "dialog_overwrite_existing_workout", SaveDialogBinding::new);
        add(R.layout.list_item_overwrite_workout, "list_item_overwrite_workout", WorkoutSelectBindingImpl::new);
        add(R.layout.fragment_workout, "fragment_workout", TimerSetBinding::new);
        add(R.layout.fragment_workout_complete, "fragment_workout_complete", ProUpgradeBinding::new);
        add(R.layout.dialog_unsaved_workout_warning, "dialog_unsaved_workout_warning", ExerciseInfoDialogBinding::new);
        add(R.layout.fragment_workout_set_creator_step_1, "fragment_workout_set_creator_step_1", ExerciseTypePickerBindingImpl::new);
        add(R.layout.fragment_exercise_type_creator, "fragment_exercise_type_creator", ExerciseTypeEditBinding::new);
        add(R.layout.list_item_exercise_type, "list_item_exercise_type", ExerciseTypeItemBinding::new);
        add(R.layout.fragment_workout_loader, "fragment_workout_loader", SavedWorkoutsBindingImpl::new);
        add(R.layout.list_item_workout, "list_item_workout", WorkoutListItemBindingImpl::new);
        add(R.layout.list_item_workout_placeholder, "list_item_workout_placeholder", WorkoutItemBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Binder binder = BINDERS.get(layoutId);
        // A layout this mapper does not know returns null, so the merged mapper can ask its other
        // mappers.
        if (binder == null) {
            return null;
        }
        // The tag must map back to the same layout id; a missing tag or one from another layout
        // throws, because the view would not hold the slots that constructor expects. Example: a
        // root tagged layout/list_item_workout_0 passed with the id of list_item_exercise_type
        // throws.
        if (!Integer.valueOf(layoutId).equals(LAYOUTS.get(view.getTag()))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + view.getTag());
        }
        return binder.bind(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout, so none is built from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = LAYOUTS.get(tag);
        // 0 signals a tag this mapper does not know.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns each variable's name for its BR id and null for an unknown id.
        switch (id) {
            case BR._all: return "_all";
            case BR.billingViewModel: return "billingViewModel";
            case BR.item: return "item";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }
}
