/*
 * Runnable that passes a StationDetailTask's elapsed element and bean to applyStationDetail on its
 * activity.
 */
package net.zalrodor.zenvivel.ktactivity

internal class StationDetailRunnable(private val data: StationDetailTask) : Runnable {

    override fun run() {
        data.activity.applyStationDetail(data.elapsed.element, data.bean)
    }
}
