package com.beldemex.hiit_trainer.ui.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.workout.WorkoutViewModel;

import com.beldemex.hiit_trainer.R;

public final class UnsavedWorkoutWarningClickListener implements View.OnClickListener
{
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View it)
    {
        // Index 0 is continue and 1 is cancel; any other value throws.
        if (index != 0)
        {
            if (index != 1)
            {
                throw null;
            }
            else
            {
                // Cancel leaves the preference and the view model unchanged.
                NavHostFragment.findNavController((UnsavedWorkoutWarningDialog)target).navigateUp();
            }
        }
        else
        {
            Context context = ((UnsavedWorkoutWarningDialog)target).requireContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String key = ((UnsavedWorkoutWarningDialog)target).getString(R.string.pref_unsaved_workout_warning);

            CheckBox checkbox = ((UnsavedWorkoutWarningDialog)target).requireView().findViewById(R.id.checkbox);
            // A checked box means don't warn again, so the stored value is its inverse.
            boolean showDialog = !checkbox.isChecked();
            prefsEditor.putBoolean(key, showDialog).apply();

            NavHostFragment.findNavController((UnsavedWorkoutWarningDialog)target).navigateUp();
            ((WorkoutViewModel)((UnsavedWorkoutWarningDialog)target).viewModel.getValue()).setReady(false);
            ((WorkoutViewModel)((UnsavedWorkoutWarningDialog)target).viewModel.getValue()).isLastSet.setValue(true);
        }
    }

    public UnsavedWorkoutWarningClickListener(int index, Object target)
    {
        this.index = index;
        this.target = target;
    }
}
