package app.ui.grid

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldemex.hiit_trainer.R

/**
 * Adds spacing between the cells of a grid
 */
class GridSpacingDecoration(context: Context, val spanCount: Int) : RecyclerView.ItemDecoration() {
    var spacing: Int = context.resources.getDimensionPixelSize(R.dimen.grid_layout_spacing)
    /**
     * Carries state between calls, so a middle cell's offsets depend on which cell was measured
     * just before it.
     */
    var rowStart = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Compute expected cell width and margin width
        val cellWidth = (parent.width - (spacing * (spanCount - 1))) / spanCount
        val marginWidth = (parent.width / spanCount) - cellWidth

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (position < spanCount) {
            // Top most cells have no top margin
            outRect.top = 0
        } else {
            // Otherwise, the margin becomes the spacing between cells vertically
            outRect.top = spacing
        }

        // With spanCount 1 every position lands here; marginWidth is then 0.
        if (position % spanCount == 0) {
            // The first cell of each row starts at the edge and gives up space on its right
            outRect.left = 0
            outRect.right = marginWidth
            // We've started a row (reset the variable so it works for the next row)
            rowStart = true
        } else if ((position + 1) % spanCount == 0) {
            // The last cell of each row shifts rightwards so it ends at the edge (and then resets the variable)
            rowStart = false
            outRect.right = 0
            outRect.left = marginWidth
        } else {
            // Cells in the middle need to shift over left and right a bit to match the others
            if (rowStart) {
                rowStart = false
                outRect.left = spacing - marginWidth
                // (position + 2) divisible by spanCount means this cell is second to last in its
                // row.
                if ((position + 2) % spanCount != 0) {
                    outRect.right = spacing / 2
                } else {
                    outRect.right = spacing - marginWidth
                }
            } else if ((position + 2) % spanCount == 0) {
                rowStart = false
                outRect.left = spacing / 2
                outRect.right = spacing - marginWidth
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = 0
    }
}
