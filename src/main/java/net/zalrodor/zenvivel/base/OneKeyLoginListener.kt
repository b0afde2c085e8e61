package net.zalrodor.zenvivel.base

import android.util.Log
import com.mobile.auth.gatewayauth.TokenResultListener

class OneKeyLoginListener internal constructor(
        internal val activity: BaseActivity
) : TokenResultListener {
    /**
     * The auth page is closed on both success and failure.
     */
    override fun onTokenSuccess(s: String) {
        Log.e("TAG", "一键登录成功")
        activity.authHelper?.quitAuthActivity()
        // Results shaped like a JSON object are not used to log in
        if (s.startsWith("{") && s.endsWith("}")) {
            return
        } else {
            // Posted to the UI thread because the Handler created there needs a looper.
            activity.runOnUiThread(DelayedPostRunnable(this, s))
        }
    }

    override fun onTokenFailed(s: String) {
        Log.e("TAG", "失败:" + s)
        activity.authHelper?.quitAuthActivity()
    }

}
