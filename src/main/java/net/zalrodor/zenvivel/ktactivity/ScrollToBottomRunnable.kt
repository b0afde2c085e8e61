package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ZoomScrollView

/**
 * When run, scrolls the ZoomScrollView in the StationDetailHolder's container to its bottom with
 * fullScroll(FOCUS_DOWN).
 */
internal class ScrollToBottomRunnable(private val holder: StationDetailHolder) : Runnable {
    override fun run() {
        val scrollView = holder.containerView.findViewById<ZoomScrollView>(R.id.zoom_scroll_view)
        scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
