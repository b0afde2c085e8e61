/*
 * Posted 100 ms after the keyboard opens. It scrolls the zoom_scroll_view all the way down with
 * fullScroll(FOCUS_DOWN), using the activity's view cache to find it.
 */
package net.zalrodor.zenvivel.base

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ZoomScrollView

internal class ScrollToBottomRunnable internal constructor(private val holder: KeyboardStateListener) :
    Runnable {
    override fun run() {
        (holder.activity.findCachedViewById(R.id.zoom_scroll_view) as ZoomScrollView).fullScroll(View.FOCUS_DOWN)
    }

}
