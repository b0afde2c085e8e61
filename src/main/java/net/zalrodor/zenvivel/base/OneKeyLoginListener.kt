/*
 * Receives the outcome of one-key login. On both success and failure, the auth page is told to
 * quit first. On success, a plain result string is treated as the token and handed on the UI
 * thread to DelayedPostRunnable, which starts the login 300 ms later.
 */
package net.zalrodor.zenvivel.base

import android.util.Log
import com.mobile.auth.gatewayauth.TokenResultListener

class OneKeyLoginListener internal constructor(
        internal val activity: BaseActivity
) : TokenResultListener {
    override fun onTokenSuccess(result: String) {
        Log.e("TAG", "一键登录成功")
        activity.authHelper?.quitAuthActivity()
        // Results shaped like a JSON object are not used to log in
        if (result.startsWith("{") && result.endsWith("}")) {
            return
        } else {
            activity.runOnUiThread(DelayedPostRunnable(this, result))
        }
    }

    override fun onTokenFailed(result: String) {
        Log.e("TAG", "失败:" + result)
        activity.authHelper?.quitAuthActivity()
    }

}
