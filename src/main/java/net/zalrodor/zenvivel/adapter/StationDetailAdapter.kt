package net.zalrodor.zenvivel.adapter

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/**
 * The station-detail labels' one-second tick: each run counts the labels down on the main thread,
 * where their list may be redrawn.
 */
class StationDetailAdapter(val topListAdapter: StationDetailTopListViewAdapter?) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post(ActivityLabelCountdownTask(this))
    }
}
