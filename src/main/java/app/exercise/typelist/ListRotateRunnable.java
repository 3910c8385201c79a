package app.exercise.typelist;

/**
 * Rotates the color list by one step so the pager can loop. dragging is true only while this runs.
 */
public final class ListRotateRunnable implements Runnable
{
	@Override
	public final void run()
	{
		this.state.dragging = true;
		int current = this.state.scrollState;
		int position = this.state.lastPosition;

		// For example, with [A,B,C,D], scrollState 1 and lastPosition 2, D moves to the front
		// giving [D,A,B,C]. B is then at index 2 = 1 + 1, so the pager jumps there without
		// animation. Equal positions change nothing.
		if (current < position)
		{
			// move the last color to the front
			ColorListAdapter adapter = this.state.adapter;

			int color = adapter.colors.remove(adapter.getItemCount() - 1);

			adapter.colors.add(0, color);

			adapter.notifyItemMoved(adapter.getItemCount() - 1, 0);

			int newPosition = this.state.scrollState + 1;
			this.state.lastPosition = newPosition;

			this.state.pager.setCurrentItem(newPosition, false);
		}
		else if (current > position)
		{
			// move the first color to the end
			ColorListAdapter adapter = this.state.adapter;

			int color = adapter.colors.remove(0);

			adapter.colors.add(color);

			adapter.notifyItemMoved(0, adapter.getItemCount() - 1);

			int newPosition = this.state.scrollState - 1;
			this.state.lastPosition = newPosition;

			this.state.pager.setCurrentItem(newPosition, false);
		}

		this.state.dragging = false;
	}

	public ListRotateRunnable(PagePositionListener state)
	{
		this.state = state;
	}

	public final PagePositionListener state;
}
