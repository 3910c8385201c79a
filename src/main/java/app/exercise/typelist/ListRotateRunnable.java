package app.exercise.typelist;

/**
 * Rotates the color list by one step so the pager can loop. rotating is true only while this runs.
 */
public final class ListRotateRunnable implements Runnable
{
	@Override
	public final void run()
	{
		this.pageListener.rotating = true;
		int current = this.pageListener.selectedPage;
		int position = this.pageListener.lastPosition;

		// For example, with [A,B,C,D], selectedPage 1 and lastPosition 2, D moves to the front
		// giving [D,A,B,C]. B is then at index 2 = 1 + 1, so the pager jumps there without
		// animation. Equal positions change nothing.
		if (current < position)
		{
			// move the last color to the front
			ColorListAdapter adapter = this.pageListener.adapter;

			int color = adapter.colors.remove(adapter.getItemCount() - 1);

			adapter.colors.add(0, color);

			adapter.notifyItemMoved(adapter.getItemCount() - 1, 0);

			int newPosition = this.pageListener.selectedPage + 1;
			this.pageListener.lastPosition = newPosition;

			this.pageListener.pager.setCurrentItem(newPosition, false);
		}
		else if (current > position)
		{
			// move the first color to the end
			ColorListAdapter adapter = this.pageListener.adapter;

			int color = adapter.colors.remove(0);

			adapter.colors.add(color);

			adapter.notifyItemMoved(0, adapter.getItemCount() - 1);

			int newPosition = this.pageListener.selectedPage - 1;
			this.pageListener.lastPosition = newPosition;

			this.pageListener.pager.setCurrentItem(newPosition, false);
		}

		this.pageListener.rotating = false;
	}

	public ListRotateRunnable(PagePositionListener pageListener)
	{
		this.pageListener = pageListener;
	}

	public final PagePositionListener pageListener;
}
