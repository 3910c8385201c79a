package app.exercise.typelist

import androidx.viewpager2.widget.ViewPager2

/**
 * Posts a ListRotateRunnable whenever the page scroll state changes
 */
class PagePositionListener(val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    val adapter = pager.adapter as ExerciseTypeCreatorPagerAdapter
    var lastPosition = pager.currentItem
    /**
     * Holds the last value passed to onPageScrollStateChanged.
     */
    var scrollState = pager.currentItem
    var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state

        // While dragging is true the state is still recorded but no ListRotateRunnable is posted.
        if (!dragging)
            pager.post(ListRotateRunnable(this))
    }
}
