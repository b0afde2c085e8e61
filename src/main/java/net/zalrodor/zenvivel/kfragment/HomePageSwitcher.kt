/*
 * Runnable that moves StationFragment2's home_view_pager to the position fixed at construction, so
 * it must run on the UI thread.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CustomViewPager

/**
 * 切换首页 ViewPager 到指定页。
 */
internal class HomePageSwitcher(
    val fragment: StationFragment2,
    val position: Int
) : Runnable {

    override fun run() {
        fragment.rootView.findViewById<CustomViewPager>(R.id.home_view_pager).currentItem = position
    }
}
