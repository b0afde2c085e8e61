/*
 * Stores network time in the shared elapsed ref. If that read throws, the ref keeps its earlier
 * value. In either case StationDetailRunnable is then queued on the activity's UI thread.
 */
package net.zalrodor.zenvivel.ktactivity

import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.utils.NetworkTimeUtil

internal class StationDetailTask(val activity: KStationDetailActivity2, val elapsed: Ref.LongRef, val bean: StationDetailBean.DataBean?) : Runnable {

    override fun run() {
        try {
            elapsed.element = NetworkTimeUtil.networkTime
        } catch (e: Exception) {

        }

        activity.runOnUiThread(StationDetailRunnable(this))
    }

}
