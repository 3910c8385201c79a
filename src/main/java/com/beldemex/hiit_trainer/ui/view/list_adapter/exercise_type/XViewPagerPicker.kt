/*
 * Builds two stacked ViewPager2 carousels at construction, one of drawable ids and one of colour
 * ints. Each is backed by a ColorListAdapter whose list holds plain Int values. Reading a choice
 * indexes that list at the pager's current item. Setting a choice reorders the list and moves the
 * pager back to the middle.
 */
package com.beldemex.hiit_trainer.ui.view.list_adapter.exercise_type

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.billing.store.getDrawableId
import app.exercise.typelist.CardPageTransformer
import app.exercise.typelist.ColorListAdapter
import app.exercise.typelist.ListItemStyle
import app.exercise.typelist.PagePositionListener
import com.beldemex.hiit_trainer.R

/**
 * The exercise type creator's carousel picker: one looping carousel of the icons a type can take
 * (R.array.et_icon_names) over one of its colours (R.array.et_colors). The choice is the centred
 * card of each.
 */
class XViewPagerPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Property initialisers run in declaration order, so the icon carousel is added above the
     * colour carousel, and weight 1 gives each the same height.
     */
    private val iconPager = carousel(ListItemStyle.ICON,
        resources.getStringArray(R.array.et_icon_names).map { getDrawableId(it, context) })
    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every entry
     * of R.array.et_colors must be a valid colour.
     */
    private val colorPager = carousel(ListItemStyle.COLOR,
        resources.getStringArray(R.array.et_colors).map { Color.parseColor(it) })

    init {
        orientation = VERTICAL
    }

    private fun carousel(style: ListItemStyle, values: List<Int>): ViewPager2 {
        val pager = ViewPager2(context)
        pager.adapter = ColorListAdapter(style, values.toMutableList())
        // Keeps three pages on each side of the current one laid out, for CardPageTransformer to
        // place.
        pager.offscreenPageLimit = 3
        pager.setPageTransformer(CardPageTransformer())
        // Starts at the middle item, for example item 6 of 12, so there are cards on both sides.
        pager.setCurrentItem(values.size / 2, false)
        pager.registerOnPageChangeCallback(PagePositionListener(pager))
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        return pager
    }

    /**
     * Both pagers read through the adapter's colors list; for the icon pager its entries are
     * drawable ids, not colours.
     */
    private fun value(pager: ViewPager2) = (pager.adapter as ColorListAdapter).colors[pager.currentItem]

    /**
     * The chosen icon's drawable resource id.
     */
    fun getIconId(): Int = value(iconPager)

    /**
     * The chosen colour (ARGB).
     */
    fun getColor(): Int = value(colorPager)

    fun setIconByName(iconName: String) = choose(iconPager, getDrawableId(iconName, context))

    fun setColorByHex(colorHex: String) = choose(colorPager, Color.parseColor(colorHex))

    /**
     * Turns the carousel so the value is its centred card.
     */
    private fun choose(pager: ViewPager2, value: Int) {
        val adapter = pager.adapter as ColorListAdapter
        adapter.centerColor(value)
        adapter.notifyDataSetChanged()
        // After centerColor rearranges the list, the middle item holds the chosen value; with 12
        // items that is setCurrentItem(6), the same index carousel starts on.
        pager.setCurrentItem(adapter.itemCount / 2, false)
    }
}
