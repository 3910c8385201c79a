/*
 * Shows WorkoutItem rows, choosing layout and tint by type: USER rows get the workout layout and
 * the primary color, placeholders the placeholder layout and black. Taps on a row's start button,
 * taps on its selectOnClick view and long clicks all reach one WorkoutItemHandler, which records
 * the workout and calls the static WorkoutActionListener to start or edit it directly, or through
 * a popup menu offering edit, delete and start. ItemDiffCallback uses equality for both identity
 * and contents, so any changed item counts as a different item.
 */
package app.ui.recycler.workout;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.base.PopupMenuBuilder;
import app.ui.grid.BindingViewHolder;
import app.ui.grid.ItemDiffCallback;
import app.ui.grid.ItemSelectionListener;
import app.ui.grid.SelectableListAdapter;
import app.ui.grid.WorkoutActionListener;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutListAdapter extends SelectableListAdapter {
    public final Context context;

    /**
     * Create an instance of a workout adapter, including it's item click listener
     */
    public WorkoutListAdapter(Context context) {
        // Each adapter gets its own handler, but the handler's listener field is static and
        // therefore shared by every handler.
        super(new ItemDiffCallback<>(), new WorkoutItemHandler());
        this.context = context;
    }

    @Override
    public String getColorHex(Object item) {
        WorkoutItem currItem = (WorkoutItem) item;
        if (currItem == null) {
            Intrinsics.checkNotNullParameter(currItem, "item");
            throw null;
        }

        String hex;
        if (currItem.type == WorkoutItemType.USER) {
            hex = ("#" + Integer.toHexString(context.getColor(R.color.colorPrimary)));
        } else {
            // The base bind gives this color alpha 100, so placeholders get a translucent black
            // underlay.
            hex = "#000000";
        }
        return hex;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type that onCreateViewHolder inflates, so USER and
        // placeholder rows never share recycled views.
        return ((WorkoutItem) getItem(position)).type == WorkoutItemType.USER ? R.layout.list_item_workout : R.layout.list_item_workout_placeholder;
    }

    @Override
    public void bind(BindingViewHolder holder, final int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        super.bind(holder, position);
        // Layouts without a start button skip this extra click handler.
        final View view = holder.itemView.findViewById(R.id.startWorkoutButton);
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (itemListener != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // The item is read at click time from the row's current position, which
                        // moves when rows above are inserted or removed without a new bind.
                        int current = holder.getAdapterPosition();
                        WorkoutItem item = (WorkoutItem) getItem(current);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        // The view passed is the start button, whose id sends the handler to
                        // startItem.
                        itemListener.onItemSelected(it, item, current, false);
                    }
                }
            });
        }
    }


    public static final class WorkoutItemHandler implements ItemSelectionListener<WorkoutItem>, PopupMenu.OnMenuItemClickListener {

        /**
         * Static, so one assignment serves every handler; while it is null, no start, edit or
         * delete call is made.
         */
        public static WorkoutActionListener listener;
        /**
         * Last USER workout selected by tap or long click; the popup menu acts on it.
         */
        public WorkoutDTO workout; // The clicked item

        @Override
        public void onItemSelected(View view, WorkoutItem item, int position, boolean longClick) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }

            // Placeholder rows skip the branching below and go straight to startItem, for short
            // and long clicks alike.
            if (item.type == WorkoutItemType.USER) {
                workout = item.workout;

                if (longClick) {
                    // Show a popup view of workout actions
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    PopupMenuBuilder builder = new PopupMenuBuilder(context, view);
                    builder.menuListener = this;
                    builder.menuResId = R.menu.workout_actions;
                    builder.createPopupMenu().show();
                    return;
                } else {
                    // A short tap on the start button falls through to startItem; a tap on any
                    // other view, such as the selectOnClick view, asks for an edit.
                    switch (view.getId()) {
                        case R.id.startWorkoutButton:
                            break;
                        default:
                            if (listener != null) {
                                WorkoutDTO it = workout;
                                if (it == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("clickedItem");
                                    throw null;
                                }
                                listener.editItem(it.id);
                            }
                            return;
                    }
                }
            }

            if (listener != null) {
                listener.startItem(item.workout.id);
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }

            WorkoutDTO it = workout;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickedItem");
                throw null;
            }

            Long workoutId = it.id;
            switch (item.getItemId()) {
                case R.id.workout_menu_edit: {
                    WorkoutActionListener workoutActionListener = listener;
                    if (workoutActionListener != null) {
                        if (workoutId != null) {
                            workoutActionListener.editItem(workoutId);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return true;
                }
                case R.id.workout_menu_delete: {
                    WorkoutActionListener workoutActionListener = listener;
                    if (workoutActionListener != null) {
                        if (workoutId != null) {
                            workoutActionListener.deleteItem(workoutId);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return true;
                }
                case R.id.workout_menu_start: {
                    WorkoutActionListener workoutActionListener = listener;
                    if (workoutActionListener == null) {
                        return true;
                    }
                    workoutActionListener.startItem(workoutId);
                    return true;
                }
                default:
                    return false;
            }
        }
    }
}
