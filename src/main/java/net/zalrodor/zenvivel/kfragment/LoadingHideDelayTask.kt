/*
 * Schedules LoadingHideTask 1000 ms later; the no-argument Handler binds to the calling thread's
 * Looper, so this must run on a Looper thread.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Handler

/**
 * 延迟 1 秒后隐藏首页加载视图。
 */
internal class LoadingHideDelayTask(
    val fragment: StationFragment2
) : Runnable {

    override fun run() {
        Handler().postDelayed(LoadingHideTask(this), 1000L)
    }
}
