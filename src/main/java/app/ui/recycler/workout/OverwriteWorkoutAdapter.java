/*
 * Shows OverwriteItem rows, each with a check box and an editable workout name, and tracks one
 * chosen workout by selectedId along with its possibly edited name in selectedName. Row taps go
 * through OverwriteClickListener and name-field focus through a focus listener; both tick the
 * row's box and report it to OverwriteSelectionListener, which passes the workout id to startItem.
 * A per-row TextWatcher keeps selectedName in step with typing, and setSelectedId rebinds the old
 * and new selected rows.
 */
package app.ui.recycler.workout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.grid.BindingViewHolder;
import app.ui.grid.ItemSelectionListener;
import app.ui.grid.SelectableListAdapter;
import app.ui.grid.WorkoutActionListener;

import com.beldemex.hiit_trainer.R;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Operates the checkbox list of workouts to overwrite
 */
public final class OverwriteWorkoutAdapter extends SelectableListAdapter {

    public final Context context;

    /**
     * Starts null and is compared with row ids through Intrinsics.areEqual, so null matches only a
     * row whose id is null.
     */
    public Long selectedId;
    public String selectedName;

    public OverwriteWorkoutAdapter(Context context, WorkoutActionListener listener) {
        super(new OverwriteDiffCallback(), new OverwriteSelectionListener(listener));
        this.context = context;
    }

    /**
     * Every row gets the primary color; toHexString of the ARGB int turns 0xFF112233 into
     * "#ff112233".
     */
    @Override
    public String getColorHex(Object item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        return ("#" + Integer.toHexString(context.getColor(R.color.colorPrimary)));
    }

    @Override
    public void bind(BindingViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        final EditText editText = (EditText) holder.itemView.findViewById(R.id.workoutNameET);
        // The watcher of the row's previous bind goes before the new item's name is set.
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.workoutNameET));
        super.bind(holder, position);

        OverwriteItem item = (OverwriteItem) getCurrentList().get(position);

        final CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);

        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        // Only afterTextChanged acts: it copies the field's text into selectedName, and only while
        // this row's workout is the selected one, so edits in other rows never reach it.
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Nothing - Unused
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Nothing - Unused
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(Intrinsics.areEqual(item.workout.id, selectedId)) {
                    selectedName = String.valueOf(editable);
                }
            }
        };
        // The tag lets the next bind of this recycled row find and remove this watcher.
        editText.setTag(R.id.workoutNameET, nameWatcher);
        editText.addTextChangedListener(nameWatcher);

        ConstraintLayout clickContainer = (ConstraintLayout) holder.itemView.findViewById(R.id.selectOnClick);
        // This replaces the ItemClickListener that onCreateViewHolder set on the selectOnClick
        // view.
        clickContainer.setOnClickListener(new OverwriteClickListener(0, position, this, editText, checkBox, item));

        checkBox.setOnClickListener(new OverwriteClickListener(1, position, this, editText, checkBox, item));
        editText.setOnClickListener(new OverwriteClickListener(2, position, this, item, editText, checkBox));

        // Add a selection event when the editText is selected and if not selected, turn the name back to it's original
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus on a row not yet selected ticks its box, reports it and records
                // its id; losing focus restores the stored name, which runs the watcher and so
                // resets selectedName when this row is the selected one.
                if (hasFocus) {
                    if (!Intrinsics.areEqual(item.workout.id, selectedId)) {
                        Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                        checkBox.setChecked(true);

                        // Notify the selection listener
                        if ( itemListener != null) {
                            Intrinsics.checkNotNullExpressionValue(v, "v");
                            itemListener.onItemSelected(v, item, position,false);
                        }

                        // Assigned directly, so unlike setSelectedId this triggers no row rebind.
                        selectedId = item.workout.id;
                    }
                } else {
                    editText.setText(item.workout.name);
                }
            }
        });
    }

    /**
     * Linear scan by workout id that returns the first matching position, or -1 if none matches;
     * for ids 4, 7, 9 and id 7 it returns 1.
     */
    public final int indexOfId(Long id) {
        List<OverwriteItem> items = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "currentList");

        int idx = 0;

        for(OverwriteItem item : items) {
            if (Intrinsics.areEqual(item.workout.id, id)) {
                return idx;
            } else {
                idx++;
            }
        }
        return -1;
    }

    /**
     * Rebinds the previously selected row, then the newly selected one, so both redraw with the
     * new selection; notifyItemChanged throws IllegalStateException while the RecyclerView is
     * computing a layout or scrolling, and in that case the rebind is skipped.
     */
    public final void setSelectedId(Long value) {
        if (indexOfId(selectedId) != -1) {
            try {
                notifyItemChanged(indexOfId(selectedId));
            } catch (IllegalStateException ignored) {
            }
        }

        this.selectedId = value;
        if(indexOfId(selectedId) != -1) {
            try {
                notifyItemChanged(indexOfId(selectedId));
            } catch (IllegalStateException ignored) {
            }
        }

        // The name is refreshed only for a positive id present in the list; otherwise selectedName
        // keeps its earlier value.
        if (this.selectedId != null && this.selectedId > 0 && indexOfId(this.selectedId) >= 0) {
            this.selectedName = ((OverwriteItem) getItem(indexOfId(this.selectedId))).workout.name;
        }
    }

    /**
     * Rows match by workout id while contents compare the whole item, selected flag included, so
     * toggling the flag updates a row in place.
     */
    public static final class OverwriteDiffCallback extends DiffUtil.ItemCallback<OverwriteItem> {

        @Override
        public boolean areContentsTheSame(OverwriteItem oldItem, OverwriteItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(OverwriteItem oldItem, OverwriteItem newItem) {
            return Intrinsics.areEqual(oldItem.workout.id, newItem.workout.id);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The base onCreateViewHolder inflates the view type as a layout resource, so every row
        // uses this one layout.
        return R.layout.list_item_overwrite_workout;
    }

    public static final class OverwriteSelectionListener implements ItemSelectionListener<OverwriteItem> {

        public final WorkoutActionListener listener;

        public OverwriteSelectionListener(WorkoutActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemSelected(View view, OverwriteItem item, int position, boolean longClick) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }

            // Long clicks are ignored; a short selection starts the item by its workout id.
            if (!longClick && listener != null) {
                listener.startItem(item.workout.id);
            }
        }
    }
}
