/*
 * Runs a one-second countdown on KSplashActivity's handler by posting itself again. Each run
 * lowers the seconds and shows them on time_num; at zero it opens main through LoginHelper unless
 * skipFlag is 1.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Button
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.LoginHelper

/**
 * 启动页倒计时任务
 */
class SplashCountdownTask(private val activity: KSplashActivity) : Runnable {
    override fun run() {
        if (activity.getCountdownSeconds() > 0) {
            activity.setCountdownSeconds(activity.getCountdownSeconds() - 1)
            activity.findViewById<Button>(R.id.time_num).text = "跳过" + activity.getCountdownSeconds()
            activity.handler.postDelayed(this@SplashCountdownTask, 1000)
        } else if (activity.skipFlag != 1) {
            LoginHelper.getInstance(activity).goToMain()
        }
    }
}
