/*
 * Runnable wrapper that lets KStationFragment.refresh() be posted or scheduled as a task.
 */
package net.zalrodor.zenvivel.kfragment

/**
 * 触发页面刷新。
 */
internal class KStationRefresher(
    val fragment: KStationFragment
) : Runnable {

    override fun run() {
        fragment.refresh()
    }
}
