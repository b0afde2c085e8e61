/*
 * Reports the outcome of pre-login to the activity as true or false through handlePreLoginResult,
 * after logging the token or the failure text. The second failure argument is ignored.
 */
package net.zalrodor.zenvivel.base

import android.util.Log
import com.mobile.auth.gatewayauth.PreLoginResultListener

class PreLoginListener internal constructor(
        private val activity: BaseActivity
) : PreLoginResultListener {
    override fun onTokenSuccess(s: String?) {
        Log.e("TAG", "成功token:$s")
        activity.handlePreLoginResult(true)
    }

    override fun onTokenFailed(s: String?, s1: String?) {
        Log.e("TAG", "失败token:$s")
        activity.handlePreLoginResult(false)
    }

}
