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
    @JvmField var selectedPage = pager.currentItem
    @JvmField var rotating = false

    override fun onPageSelected(position: Int) {
        selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {

        // While rotating is true no ListRotateRunnable is posted.
        if (!rotating)
            pager.post(ListRotateRunnable(this))
    }
}
