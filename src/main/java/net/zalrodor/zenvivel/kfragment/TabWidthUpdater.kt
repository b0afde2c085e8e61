/*
 * Runnable that adds one title view's measured width to the fragment's tabTotalWidth; an
 * unmeasured view adds 0, and running it twice counts that width twice.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.myview.ScaleTransitionPagerTitleView

/**
 * 测量完成后把 Tab 标题宽度累加到总宽度。
 */
internal class TabWidthUpdater(
    val adapter: TabNavigatorAdapter,
    val titleView: ScaleTransitionPagerTitleView
) : Runnable {

    override fun run() {
        val measuredWidth = titleView.measuredWidth
        val fragment = adapter.fragment
        fragment.tabTotalWidth = fragment.tabTotalWidth + measuredWidth
    }
}
