package net.zalrodor.zenvivel.ktactivity

import android.widget.Button
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.LoginHelper

/**
 * 启动页倒计时任务
 */
class SplashCountdownTask(private val activity: KSplashActivity) : Runnable {
    override fun run() {
        // Example: countDown 3 shows 跳过2, 跳过1, 跳过0 a second apart, then the next run leaves.
        if (activity.countDown > 0) {
            activity.countDown = activity.countDown - 1
            activity.findViewById<Button>(R.id.time_num).text = "跳过" + activity.countDown
            KSplashActivity.getHandler(activity).postDelayed(this@SplashCountdownTask, 1000)
        } else if (KSplashActivity.getJumpState(activity) != 1) {
            LoginHelper.getInstance(activity).goToMain()
        }
    }
}
