package app.exercise.typelist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.store.WorkoutUtilsKt;

import com.beldemex.hiit_trainer.R;
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adapter that shows the colors or icons to pick from in the Exercise Type creator.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder>
{
	/**
	 * Every entry in colors is an Integer. ICON mode passes it to setIcon and COLOR mode
	 * passes it to setColor.
	 */
	@Override
	public void onBindViewHolder(@NonNull ColorViewHolder holder, int position)
	{
		int value = this.colors.get(position);
		switch (this.displayMode)
		{
			case ICON:
				// icons keep a transparent tint and show the value as the icon
				holder.colorImage.setColor(Color.TRANSPARENT);
				holder.colorImage.setIcon(Integer.valueOf(value));
				break;
			case COLOR:
				holder.colorImage.setColor(value);
				break;
		}

	}

	@NonNull
    @Override
	public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_type_creator, parent, false);
		return new ColorViewHolder(view);
	}

	@Override
	public int getItemCount()
	{
		return this.colors.size();
	}

	/**
	 * The value itself is the id, so ids are only distinct while the values in colors are
	 * distinct.
	 */
	@Override
	public long getItemId(int position)
	{
		return this.colors.get(position);
	}

	public final void centerColor(int color)
	{
		int index = this.colors.indexOf(color);
		// A color not in the list leaves the list and its order unchanged.
		if (index != -1)
		{
			// For example, with size 10 and index 7 the distance is 7 - 5 = 2, and with index 2 it
			// is -3.
			int size = this.colors.size();
			int distance = index - size / 2;
			List<Integer> rotated = WorkoutUtilsKt.takeN(this.colors, distance);
			if (distance < 0) {
				this.colors.addAll(0, rotated);
			}
			else {
				// A distance of 0 means the color already sits at size / 2, so nothing is rotated.
				if (distance <= 0) {
					return;
				}

				this.colors.addAll(rotated);
				// The size passed to takeN is negated only when items were appended at the end.
				size *= -1;
			}

			this.colors = CollectionsKt.toMutableList(WorkoutUtilsKt.takeN(this.colors, size));
		}
	}

	/**
	 * Not final: centerColor replaces this list, and ListRotateRunnable edits it in place.
	 */
	public List<Integer> colors;
	public final ListItemStyle displayMode;

	public ColorListAdapter(ListItemStyle displayMode, List<Integer> colors)
	{
		this.displayMode = displayMode;
		this.colors = colors;
	}

	public final class ColorViewHolder extends RecyclerView.ViewHolder
	{
		public final CircularIconImageView colorImage;

		public ColorViewHolder(@NonNull View itemView)
		{
			super(itemView);
			colorImage = itemView.findViewById(R.id.list_color_image);
		}
	}
}
