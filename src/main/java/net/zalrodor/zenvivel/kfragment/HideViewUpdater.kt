/*
 * Runnable that applies a HideViewEvent to StationFragment2's hide_view: only the exact string
 * "true" shows it, and any other value, such as "TRUE" or "false", hides it.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.myview.HideViewEvent

/**
 * 根据事件显示或隐藏遮挡视图。
 */
internal class HideViewUpdater(
    val fragment: StationFragment2,
    val event: HideViewEvent
) : Runnable {

    override fun run() {
        if (event.value == "true") {
            fragment.rootView.findViewById<View>(R.id.hide_view).visibility = View.VISIBLE
        } else {
            fragment.rootView.findViewById<View>(R.id.hide_view).visibility = View.GONE
            // When the cover closes and no tip is showing, the host is told through
            // onHideViewClosed; the cast requires the fragment to sit in a KMainActivity.
            if (!fragment.isTipShown()) {
                (fragment.activity as KMainActivity).onHideViewClosed()
            }
        }
    }
}
