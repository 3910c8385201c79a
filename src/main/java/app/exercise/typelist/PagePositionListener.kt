package app.exercise.typelist

import androidx.viewpager2.widget.ViewPager2

/**
 * Posts a ListRotateRunnable whenever the page scroll state changes
 */
class PagePositionListener(@JvmField val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    @JvmField val adapter = pager.adapter as ColorListAdapter
    @JvmField var lastPosition = pager.currentItem
    /**
     * Holds the page last selected.
     */
    @JvmField var scrollState = pager.currentItem
    @JvmField var dragging = false

    override fun onPageSelected(position: Int) {
        scrollState = position
    }

    override fun onPageScrollStateChanged(state: Int) {

        // While dragging is true no ListRotateRunnable is posted.
        if (!dragging)
            pager.post(ListRotateRunnable(this))
    }
}
