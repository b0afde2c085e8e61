/*
 * Shows the outcome of an SMS code request on the login screen as short toasts: a success text for
 * code 200, the server's msg for other codes, and a fixed retry text after an exception, which is
 * also logged.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.model.SmsBean

class SmsCodeCallback2(private val activity: KLoginActivity) : ApiRequest.Callback2<SmsBean> {

    override fun onResponse(smsBean: SmsBean) {
        if (smsBean.code == 200) {
            val toast = Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            val toast = Toast.makeText(activity, smsBean.msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onError(e: Exception) {
        Logger.d(e.toString())
        val toast = Toast.makeText(activity, "获取验证码失败，稍后重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(string: String, code: Int) {
        // The text and code are joined with no separator, so "error" and 500 show as "error500".
        val toast = Toast.makeText(activity, string + code, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
