/*
 * Handles both buttons of UnsavedWorkoutWarningDialog, chosen by index. Index 1 only closes the
 * dialog. Index 0 saves whether the warning should show again, closes the dialog and updates the
 * shared WorkoutViewModel. The setting goes into the application context's default shared
 * preferences under a key taken from a string resource.
 */
package com.beldemex.hiit_trainer.ui.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.beldemex.hiit_trainer.R;

public final class UnsavedWorkoutWarningClickListener implements View.OnClickListener
{
    public final int index;
    public final UnsavedWorkoutWarningDialog target;

    @Override
    public final void onClick(View it)
    {
        if (index != 0)
        {
            if (index != 1)
            {
                throw null;
            }
            else
            {
                NavHostFragment.findNavController(target).navigateUp();
            }
        }
        else
        {
            Context context = target.requireContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String key = target.getString(R.string.pref_unsaved_workout_warning);

            CheckBox checkbox = target.requireView().findViewById(R.id.checkbox);
            // The checkbox value is stored inverted: checked writes false and unchecked writes
            // true.
            boolean showDialog = !checkbox.isChecked();
            prefsEditor.putBoolean(key, showDialog).apply();

            NavHostFragment.findNavController(target).navigateUp();
            // These updates go to the WorkoutViewModel scoped to the workout back stack entry.
            // Resolving the Lazy here throws if that entry is no longer on the navigation stack.
            target.viewModel.getValue().setReady(false);
            target.viewModel.getValue().isLastSet.setValue(true);
        }
    }

    public UnsavedWorkoutWarningClickListener(int index, UnsavedWorkoutWarningDialog target)
    {
        this.index = index;
        this.target = target;
    }
}
