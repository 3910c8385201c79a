package app.exercise.typelist

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

/**
 * Creates the carousel type animation
 */
class CardPageTransformer : ViewPager2.PageTransformer {

    /**
     * Larger number will decrease the size of other views
     * Keep between 0 and 1 for proper behavior
     */
    val scaleFactor: Float = 1f / 3

    override fun transformPage(page: View, position: Float) {
        // Expects the page two levels below the ViewPager2; the cast throws otherwise.
        val pager: ViewPager2 = page.parent.parent as ViewPager2

        /**
         * Only pages up to three positions ahead are shown
         */
        if (position <= (6 / 2.0f)) {
            // Only the upper bound is checked. Pages behind still pass, but their scale reaches 0
            // at a distance of 3.
            val leadingMargin: Int
            val trailingMargin: Int
            if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                leadingMargin = ((page.layoutParams) as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                trailingMargin = ((page.layoutParams) as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            } else {
                leadingMargin = ((page.layoutParams) as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                trailingMargin = ((page.layoutParams) as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            }

            val moveSize: Int = leadingMargin + trailingMargin
            // The shorter side sets the step between cards. The side along the pager's orientation is
            // the pager's own per-page shift.
            val unitSize: Int = Math.min(page.width, page.height)
            val containerSize: Int = if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) page.width else page.height
            val pageSize: Int = unitSize - moveSize

            // Cancels out the pager's own page offset
            val realOffset: Float = -position * containerSize

            var transitionOffset = 0f
            // toInt truncates toward zero, so -1.5 gives 1.
            val absPosition = Math.abs(position.toInt())
            // Example with pageSize 300 and position 2.5: 300*1 + 300*(2/3) = 500. The fraction
            // adds 0.5*300*(1/3) = 50, giving 550 before realOffset.
            for (i in 0 until absPosition) {
                val scaleValue: Float = scaleForPosition(i.toFloat())
                transitionOffset += (pageSize * scaleValue)
            }

            if (position < 0) {
                transitionOffset *= -1
            }

            // For negative positions the remainder is negative too, so the fraction moves the same
            // way as the flipped sum.
            transitionOffset += ((position % 1f) * pageSize) * scaleForPosition(absPosition.toFloat()) + realOffset

            if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                page.translationX = transitionOffset
            } else if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                page.translationY = transitionOffset
            }

            val scale: Float = scaleForPosition(position)
            page.scaleX = scale
            page.scaleY = scale
            // Alpha follows scale: 1 at the centre, about 0.67 one page away, 0 from three pages.
            page.alpha = scale
        }
        /**
         * Pages further ahead are hidden
         */
        else {
            page.alpha = 0f
        }
    }

    fun scaleForPosition(position: Float): Float {
        val position = Math.abs(position)
        // Clamped at 0 so pages three or more away never get a negative scale.
        return Math.max(1 - (position * scaleFactor), 0f)
    }
}
