/*
 * Forwards the PenetrateScrollView bottom scroll-down event to the activity's
 * handleBottomScrollDown.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.myview.PenetrateScrollView

internal class StationMapScrollEndListener internal constructor(private val activity: KStationMapModeActivity) : PenetrateScrollView.OnBottomScrollDownListener {
    override fun onBottomScrollDown() {
        activity!!.handleBottomScrollDown()
    }
}
