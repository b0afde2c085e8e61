/*
 * Runnable that, whenever it runs, scrolls KStationDetailActivity's zoom_scroll_view all the way
 * to its bottom through fullScroll(FOCUS_DOWN).
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ZoomScrollView

/**
 *
 * 滚动到底部
 */
internal class ScrollToTopRunnable(private val activity: KStationDetailActivity) : Runnable {

    override fun run() {
        activity.findViewById<ZoomScrollView>(R.id.zoom_scroll_view).fullScroll(View.FOCUS_DOWN)
    }
}
