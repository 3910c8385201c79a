/*
 * Handles taps on one row of the overwrite check list, with kind choosing the tapped part: the
 * whole cell, the check box or the name field. Each kind focuses the row's name field, ticks its
 * check box and reports the row's OverwriteItem to the adapter's itemListener as a short click.
 * The name-field kind does this only for a row other than the adapter's selected one, and it also
 * copies that row's workout name into adapter.selectedName.
 */
package app.ui.recycler.workout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ui.grid.ItemSelectionListener;

import com.beldemex.hiit_trainer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper to manage clicks for the workout overwrite check list
 *
 * 0 => Cell
 * 1 => CheckBox
 * 2 => EditText
 */
public final class OverwriteClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final OverwriteWorkoutAdapter adapter;
    /**
     * Kinds 0 and 1 receive the name EditText, the CheckBox and the OverwriteItem in that order,
     * but kind 2 receives the OverwriteItem, the EditText and the CheckBox, so each case casts
     * these fields differently.
     */
    public final Object one;
    public final Object two;
    public final Object three;

    public OverwriteClickListener(int kind, int position, OverwriteWorkoutAdapter adapter, Object one, Object two, Object three) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.one = one;
        this.two = two;
        this.three = three;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: { // Cell
                EditText editText = (EditText) one;
                editText.requestFocus();

                // View.findViewById also matches the view itself, and the adapter found this box
                // by R.id.checkbox, so the lookup yields the same CheckBox.
                View checkboxChild = ((CheckBox) two).findViewById(R.id.checkbox);
                Intrinsics.checkNotNullExpressionValue(checkboxChild, "checkBox.findViewById<CheckBox>(R.id.checkbox)");
                CheckBox checkBox = (CheckBox) checkboxChild;
                checkBox.setChecked(true);
                
                ItemSelectionListener listener = adapter.itemListener;
                if (listener != null) {
                    OverwriteItem item = (OverwriteItem) three;

                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemSelected(view, item, position, false);
                }
                break;
            }
            case 1: { // CheckBox
                EditText editText = (EditText) one;
                editText.requestFocus();

                CheckBox checkBox = (CheckBox) two;
                Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                checkBox.setChecked(true);

                ItemSelectionListener listener = adapter.itemListener;
                if (listener != null) {
                    OverwriteItem item = (OverwriteItem) three;

                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    listener.onItemSelected(view, item, position, false);
                }
                break;
            }
            case 2: { // EditText
                // Reacts only while the field holds focus and its row is not already the selected
                // one, so repeated taps in the selected row's field change nothing.
                if (view.hasFocus() && !Intrinsics.areEqual(((OverwriteItem) one).workout.id, adapter.selectedId)) {
                    EditText editText = (EditText) two;
                    editText.requestFocus();

                    CheckBox checkBox = (CheckBox) three;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                    checkBox.setChecked(true);

                    // Notify the selection listener
                    ItemSelectionListener listener = adapter.itemListener;
                    if (listener != null) {
                        OverwriteItem item = (OverwriteItem) one;
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.onItemSelected(view, item, position, false);
                    }

                    adapter.selectedName = ((OverwriteItem) one).workout.name;
                }
                break;
            }
            default:
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }



}
}
