/*
 * Moves work to the main thread by passing a KStationUiTask that wraps this poster to
 * runOnUiThread; if the fragment has no activity, nothing runs.
 */
package net.zalrodor.zenvivel.kfragment

/**
 * 将任务切换到主线程执行；页面已脱离 Activity 时不处理。
 */
internal class KStationUiPoster(
    val fragment: KStationFragment
) : Runnable {

    override fun run() {
        val activity = fragment.activity
        activity?.runOnUiThread(KStationUiTask(this))
    }
}
