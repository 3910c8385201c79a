package com.beldemex.hiit_trainer.ui.workout_creator;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.beldemex.hiit_trainer.R;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for both buttons of the unsaved-changes dialog, chosen by index.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final UnsavedChangesWarningDialog dialog;

    @Override
    public final void onClick(View it) {
        View checkboxView = null;
        // Only 0 and 1 are handled. Any other index throws a NullPointerException on click.
        if (index != 0) {
            if (index != 1) {
                throw null;
            }
            // Dismiss the Warning Dialog only
            NavHostFragment.findNavController(this.dialog).navigateUp();
            return;
        }

        Context context = this.dialog.requireContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        String prefKey = this.dialog.getString(R.string.pref_unsaved_changes_warning);

        // Look up the checkbox through the dialog's view cache
        // If the dialog has no view yet, checkbox stays null and the check below throws.
        if (dialog.findViewCache == null) {
            dialog.findViewCache = new HashMap<>();
        }
        View cachedView = (View) dialog.findViewCache.get(R.id.checkbox);
        if (cachedView == null) {
            View rootView = dialog.getView();
            if (rootView != null) {
                checkboxView = rootView.findViewById(R.id.checkbox);
                dialog.findViewCache.put(R.id.checkbox, checkboxView);
            }
        } else {
            checkboxView = cachedView;
        }
        CheckBox checkbox = (CheckBox) checkboxView;
        Intrinsics.checkExpressionValueIsNotNull(checkbox, "checkbox");
        // The stored value is the inverse of the checkbox: ticked stores false, unticked stores
        // true.
        editor.putBoolean(prefKey, !checkbox.isChecked()).apply();

        // Dismiss the Warning Dialog
        NavHostFragment.findNavController(dialog).navigateUp();
        // Clear the "Unsaved changes" flag
        dialog.viewModel.getValue().hasUnsavedChanges = false;
        // Dismiss the Workout Creator screen
        dialog.viewModel.getValue().dismissWarning.setValue(true);
    }

    public DialogButtonListener(int index, UnsavedChangesWarningDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }
}
