/*
 * Receives open-app status codes for KWebActivity. For any other code, it posts WebOpenAppRunnable
 * through runOnUiThread, so the activity switch runs on the main thread.
 */
package net.zalrodor.zenvivel.ktactivity

import com.kepler.jd.Listener.OpenAppAction

/**
 * [KWebActivity] 京东内部打开错误处理
 */
class WebOpenAppListener(val activity: KWebActivity) : OpenAppAction {

    override fun onStatus(status: Int, msg: String?) {
        //状态码不为0和1时，改用KWebActivity打开链接
        if (status != 1 && status != 0) {
            activity.runOnUiThread(WebOpenAppRunnable(this))
        }
    }

}
