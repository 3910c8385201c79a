/*
 * Shows exercise types in a selectable list and keeps one of them highlighted by its id.
 * setSelectedId clears the flag on the item with the old id and sets it on the item with the new
 * id, and each time asks the adapter to redraw the position that indexOfId finds. Clicks arrive at
 * ExerciseTypeItemListener. A short click starts the item, and a long click opens a menu whose
 * edit or delete choice goes to the same WorkoutActionListener with the id saved at click time.
 */
package app.exercise.typelist;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.base.PopupMenuBuilder;
import app.ui.grid.ItemSelectionListener;
import app.ui.grid.SelectableListAdapter;
import app.ui.grid.WorkoutActionListener;

import com.beldemex.hiit_trainer.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ExerciseTypeListAdapter extends SelectableListAdapter<ExerciseTypeListItem>
{
	@NonNull
	@Override
	public String getColorHex(@NonNull ExerciseTypeListItem item)
	{
		// A type without a color hex throws here instead of returning null.
		String colorHex = item.dto.colorHex;
		if (colorHex == null)
		{
			throw new NullPointerException();
		}
		else
		{
			return colorHex;
		}
	}

	/**
	 * Scans the current list in order and returns the position of the first item whose dto id
	 * equals id, or -1 when none does or the list is empty; items with a null id never match.
	 */
	public final int indexOfId(long id)
	{
		List<ExerciseTypeListItem> list = this.getCurrentList();
		int index = 0;
		for (ExerciseTypeListItem item : list)
		{
			Long itemId = item.dto.id;
			if (itemId != null && itemId == id)
			{
				return index;
			}
			index++;
		}

		return -1;
	}

	public final void setSelectedId(long id)
	{
		// -1 means no selection, so switching to or from it skips the matching half below; a call
		// with the id already selected does nothing.
		final long previousId = this.selectedId;
		if (previousId != id)
		{
			this.selectedId = id;

			if (previousId != -1L)
			{
				Iterator<ExerciseTypeListItem> iterator = this.getCurrentList().iterator();
				boolean found = false;
				ExerciseTypeListItem match = null;

				// only a single item with the id is deselected; duplicates leave all untouched
				while (iterator.hasNext())
				{
					ExerciseTypeListItem item = iterator.next();
					Long itemId = item.dto.id;
					if (itemId != null && itemId == previousId)
					{
						if (found)
						{
							match = null;
							break;
						}

						match = item;
						found = true;
					}
				}

				if (match != null) {
					match.isSelected = false;
				}

				this.notifyItemChanged(indexOfId(previousId));
			}

			if (this.selectedId != -1L)
			{
				Iterator<ExerciseTypeListItem> iterator = this.getCurrentList().iterator();
				boolean found = false;
				ExerciseTypeListItem match = null;

				// only a single item with the id is selected; duplicates leave all untouched
				while (iterator.hasNext())
				{
					ExerciseTypeListItem item = iterator.next();
					Long itemId = item.dto.id;
					if (itemId != null && itemId == this.selectedId)
					{
						if (found)
						{
							match = null;
							break;
						}

						match = item;
						found = true;
					}
				}

				if (match != null) {
					match.isSelected = true;
				}

				int index = indexOfId(this.selectedId);
				this.notifyItemChanged(index);
			}

		}
	}

	/**
	 * Stays -1 until setSelectedId is given another id.
	 */
	public long selectedId = -1L;

	@Override
	public int getItemViewType(int position) {
		return R.layout.list_item_exercise_type;
	}

	public ExerciseTypeListAdapter(WorkoutActionListener listener)
	{
		super(new ExerciseTypeListAdapter.ExerciseTypeDiffCallback(), new ExerciseTypeListAdapter.ExerciseTypeItemListener(listener));
	}

	public static final class ExerciseTypeDiffCallback extends DiffUtil.ItemCallback<ExerciseTypeListItem>
	{
		@Override
		public boolean areItemsTheSame(@NonNull ExerciseTypeListItem oldItem, @NonNull ExerciseTypeListItem newItem)
		{
			// Items count as the same only when their dto and selection flag both match, while
			// their contents are compared by dto id alone.
			return Objects.equals(oldItem, newItem);
		}

		@Override
		public boolean areContentsTheSame(@NonNull ExerciseTypeListItem oldItem, @NonNull ExerciseTypeListItem newItem)
		{
			return Objects.equals(oldItem.dto.id, newItem.dto.id);
		}
	}

	public static final class ExerciseTypeItemListener implements ItemSelectionListener, PopupMenu.OnMenuItemClickListener
	{
		@Override
		public void onItemSelected(View view, Object obj, int index, boolean longClick)
		{
			ExerciseTypeListItem item = (ExerciseTypeListItem)obj;
			Long itemId = item.dto.id;
			if (itemId == null)
			{
				throw new NullPointerException();
			}

			// The id is kept so that onMenuItemClick, which gets only the menu item, knows which
			// exercise type the popup was opened for.
			long id = this.clickedId = itemId;
			if (longClick) {
				Context context = view.getContext();
				PopupMenuBuilder builder = new PopupMenuBuilder(context, view);
				builder.menuListener = this;
				builder.menuResId = R.menu.et_actions;
				builder.createPopupMenu().show();
			}
			else
			{
				WorkoutActionListener listener = this.listener;
				if (listener != null) {
					listener.startItem(id);
				}
			}
		}

		@Override
		public boolean onMenuItemClick(MenuItem item)
		{
			// Returns true for the edit and delete entries, even when no listener is set, and
			// false for any other menu id.
			boolean handled = true;
			switch(item.getItemId())
			{
				case R.id.et_menu_delete:
				{
					WorkoutActionListener listener = this.listener;
					if (listener != null) {
						listener.deleteItem(this.clickedId);
					}
					break;
				}

				case R.id.et_menu_edit:
				{
					WorkoutActionListener listener = this.listener;
					if (listener != null) {
						listener.editItem(this.clickedId);
					}
					break;
				}

				default:
					handled = false;
			}

			return handled;
		}

		public ExerciseTypeItemListener(WorkoutActionListener listener) {
			this.listener = listener;
			this.clickedId = -1L;
		}

		public final WorkoutActionListener listener;
		public long clickedId;
	}
}
