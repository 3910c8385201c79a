/*
 * Shows WorkoutSetDTO rows in a single layout, each tinted with its exercise type's color hex.
 * Selections go to a WorkoutSetItemHandler that identifies sets by list position, not by id: a
 * short click starts the set at its position, and a long click opens a popup whose edit, delete
 * and move actions use the position stored at selection time.
 */
package app.ui.recycler.workout;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.ui.base.PopupMenuBuilder;
import app.ui.grid.ItemDiffCallback;
import app.ui.grid.ItemSelectionListener;
import app.ui.grid.SelectableListAdapter;
import app.ui.grid.WorkoutActionListener;
import app.ui.grid.WorkoutSetActionListener;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSetListAdapter extends SelectableListAdapter {

    public WorkoutSetListAdapter() {
        // ItemDiffCallback compares whole items by equality for both identity and contents.
        super(new ItemDiffCallback(), new WorkoutSetItemHandler());
    }

    /**
     * Uses R.layout.list_item_workout_set as the view type for every item
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.list_item_workout_set;
    }

    @Override
    public String getColorHex(Object item) {
        WorkoutSetDTO currItem = (WorkoutSetDTO) item;
        if (currItem != null) {
            ExerciseTypeDTO exerciseTypeDTO = currItem.exerciseTypeDTO;
            if (exerciseTypeDTO != null) {
                String colorHex = exerciseTypeDTO.colorHex;
                if (colorHex != null) {
                    return colorHex;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullParameter(item, "item");
        throw null;
    }

    public static final class WorkoutSetItemHandler implements ItemSelectionListener<WorkoutSetDTO>, PopupMenu.OnMenuItemClickListener {

        /**
         * Static, so shared by every handler; while it is null, each action is a no-op, though the
         * popup still opens.
         */
        public static WorkoutSetActionListener listener;
        /**
         * Position of the last selected row, RecyclerView.NO_POSITION (-1) until the first
         * selection.
         */
        public int selectedPosition;

        public WorkoutSetItemHandler() {
            this.selectedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemSelected(View view, WorkoutSetDTO item, int position, boolean longClick) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }

            // Stored before branching so that a menu opened by a long click acts on this row.
            selectedPosition = position;

            if (!longClick) {
                if(listener != null) {
                    // The position is widened to long and passed as the id, so the third row calls
                    // startItem(2L).
                    listener.startItem((long) position);
                }
            } else {
                // Show a popup view of workout actions
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                PopupMenuBuilder builder = new PopupMenuBuilder(context, view);
                builder.menuListener = this;
                builder.menuResId = R.menu.workout_set_actions;
                builder.createPopupMenu().show();
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }

            WorkoutSetActionListener moveListener;
            int toPosition;
            switch (item.getItemId()) {
                // Edit and delete likewise pass the stored position, widened to long.
                case R.id.workout_set_menu_edit: {
                    WorkoutActionListener editListener = listener;
                    if (editListener != null) {
                        editListener.editItem(selectedPosition);
                    }
                    return true;
                }
                case R.id.workout_set_menu_delete: {
                    WorkoutActionListener deleteListener = listener;
                    if (deleteListener != null) {
                        deleteListener.deleteItem(selectedPosition);
                    }
                    return true;
                }
                case R.id.workout_set_menu_move_up: {
                    moveListener = listener;
                    if (moveListener == null) {
                        return true;
                    }

                    // Moves from the stored position to the one above, for example 3 to 2; no
                    // range check is made here, so row 0 asks for a move to -1.
                    toPosition = selectedPosition - 1;
                    moveListener.moveItem(selectedPosition, toPosition);
                    return true;
                }
                case R.id.workout_set_menu_move_down: {
                    moveListener = listener;
                    if (moveListener == null) {
                        return true;
                    }

                    // Moves to the row below, for example 3 to 4, again without a range check.
                    toPosition = selectedPosition + 1;
                    moveListener.moveItem(selectedPosition, toPosition);
                    return true;
                }
            }
            // Unknown menu ids return false, so the menu does not treat the click as handled.
            return false;
        }
    }
}
