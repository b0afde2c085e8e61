/*
 * Supplies the magic-indicator navigator with one scaling title view per entry in the fragment's
 * tabList, plus a line indicator. Each indicator it builds is also stored in
 * fragment.linePagerIndicator so the fragment can reach it. Each title gets a TabClickListener for
 * its index, and a TabWidthUpdater is posted to it.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import net.zalrodor.zenvivel.myview.MyLinePagerIndicator
import net.zalrodor.zenvivel.myview.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TabNavigatorAdapter(
    internal val fragment: StationFragment2,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val lineColor: String
) : CommonNavigatorAdapter() {

    /**
     * The count is read from tabList on every call, and getTitleView indexes the same list, so the
     * two must agree.
     */
    override fun getCount(): Int = fragment.tabList.size

    override fun getIndicator(context: Context): IPagerIndicator {
        fragment.linePagerIndicator = MyLinePagerIndicator(context).apply {
            mode = 2
            lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
            lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColor(lineColor)
        }
        return fragment.linePagerIndicator!!
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        ScaleTransitionPagerTitleView(context).apply {
            text = fragment.tabList[index].name
            textSize = 22f
            setNormalColor(normalColor)
            setSelectedColor(selectedColor)
            // 8dp of right padding separates the titles. Posting TabWidthUpdater runs it later on
            // the view's message queue instead of during creation.
            setPadding(0, 0, UIUtil.dip2px(context, 8.0), 0)
            setOnClickListener(TabClickListener(this@TabNavigatorAdapter, index))
            post(TabWidthUpdater(this@TabNavigatorAdapter, this))
        }
}
