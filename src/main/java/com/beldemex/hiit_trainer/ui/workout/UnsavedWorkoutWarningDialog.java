/*
 * Shows a warning dialog with continue and cancel buttons in a data-bound layout that neither back
 * press nor an outside tap can dismiss. Both buttons use UnsavedWorkoutWarningClickListener, index
 * 0 for continue and 1 for cancel. The dialog's WorkoutViewModel is not its own. The constructor
 * builds a chain of lazies that, on first access, finds the workout destination's back stack entry
 * and takes its store and factory, so the dialog shares one instance with that destination.
 */
package com.beldemex.hiit_trainer.ui.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.AbstractDialogBinding;

import app.ui.base.FullWidthDialogFragment;

import app.workout.WorkoutViewModel;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnsavedWorkoutWarningDialog extends FullWidthDialogFragment
{
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        AbstractDialogBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.dialog_unsaved_workout_warning, container, false);

        // A lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.setLifecycleOwner(this);
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
        requireDialog().setCancelable(false);

        binding.continueButton.setOnClickListener(new UnsavedWorkoutWarningClickListener(0, this));
        binding.cancelButton.setOnClickListener(new UnsavedWorkoutWarningClickListener(1, this));

        return binding.getRoot();
    }

    @Override
    public void onDialogReady()
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public final Lazy<WorkoutViewModel> viewModel;

    /**
     * Every step is lazy because the constructor runs before the fragment is attached, when no nav
     * controller can be found. Nothing is looked up until the first getValue.
     */
    public UnsavedWorkoutWarningDialog()
    {
        // The view model is scoped to the workout fragment's back stack entry
        Lazy backStackEntry = WorkoutUtilsKt.createLazy(new WorkoutBackStackEntryProvider(this, R.id.workoutFragment));
        // The store and factory producers share the same backStackEntry Lazy, so both use one
        // lookup of the entry.
        BackStackViewModelStoreProvider storeProducer = new BackStackViewModelStoreProvider(backStackEntry, null);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WorkoutViewModel.class), storeProducer,
                new BackStackViewModelFactoryProvider(null, backStackEntry, null));
    }
}
