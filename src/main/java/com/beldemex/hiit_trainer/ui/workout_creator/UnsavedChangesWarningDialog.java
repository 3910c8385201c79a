/*
 * Shows a full-width warning dialog about unsaved changes that cannot be cancelled, so the user
 * must press one of its two buttons. Both buttons get a DialogButtonListener, told apart by index
 * 0 or 1. The WorkoutCreatorViewModel is not owned by this dialog. It is fetched lazily from the
 * ViewModelStore and default factory of the back-stack entry for nav_workout_creator, so the
 * dialog shares one instance with the other screens in that graph. The public findViewCache is
 * filled by the listener and emptied when the view is destroyed.
 */
package com.beldemex.hiit_trainer.ui.workout_creator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldemex.hiit_trainer.R;

import app.billing.store.WorkoutUtilsKt;
import app.databinding.WorkoutDialogBinding;
import app.ui.base.FullWidthDialogFragment;
import app.workout.creator.WorkoutCreatorViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class UnsavedChangesWarningDialog extends FullWidthDialogFragment {
    /**
     * Maps view ids to views. DialogButtonListener creates and fills it on first use, and it stays
     * null until then.
     */
    public HashMap findViewCache;

    // The ViewModel, shared with the Workout Creator
    public final Lazy<WorkoutCreatorViewModel> viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater makes Intrinsics throw, so the following throw is never reached.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        WorkoutDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unsaved_changes_warning, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        binding.setLifecycleOwner(this);

        // Both the fragment and its Dialog are made non-cancelable, so neither the back button nor
        // a touch outside closes it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        // Index 0 stores the checkbox preference, navigates up, clears hasUnsavedChanges and posts
        // dismissWarning. Index 1 only navigates up.
        binding.dismissButton.setOnClickListener(new DialogButtonListener(0, this));
        binding.confirmButton.setOnClickListener(new DialogButtonListener(1, this));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops a later lookup from returning a view of the destroyed
        // hierarchy.
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    /**
     * Nothing is resolved here. The back-stack entry, store and factory are read only when
     * viewModel.getValue() is first called, and both providers read the same navEntry Lazy.
     */
    public UnsavedChangesWarningDialog() {
        // The ViewModel is scoped to the Workout Creator navigation graph
        Lazy navEntry = WorkoutUtilsKt.createLazy(new BackStackEntryProvider(this, R.id.nav_workout_creator));
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(navEntry, null);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(WorkoutCreatorViewModel.class),
                storeProvider,
                new ViewModelFactoryProvider(null, navEntry, null));
    }

    /**
     * Has the same effect on the cache as onDestroyView, without any lifecycle call.
     */
    public void clearFindViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }
}
