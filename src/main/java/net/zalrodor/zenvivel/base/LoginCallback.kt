/*
 * Turns the result of a typed ApiClient login request into UI feedback for a BaseActivity. A
 * LoginBean goes to onLoginSuccess together with the refresh flag fixed at construction. Each of
 * the three failure callbacks dismisses the activity's loginDialog and then shows a short toast.
 */
package net.zalrodor.zenvivel.base

import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.LoginBean
import net.zalrodor.zenvivel.utils.ApiClient

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
class LoginCallback internal constructor(private val activity: BaseActivity, private val refresh: Boolean) : ApiClient.TypedCallback<LoginBean> {
    override fun onResponse(loginBean: LoginBean) {
        activity.onLoginSuccess(loginBean, refresh)
    }

    override fun onError(e: Exception) {
        // The dialog is only touched while the activity is not finishing, but the toast is still
        // shown either way.
        if (!activity.isFinishing) {
            val dialog = activity.loginDialog
            dialog?.dismiss()
        }
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onException() {
        if (!activity.isFinishing) {
            val dialog = activity.loginDialog
            dialog?.dismiss()
        }
        val toast = Toast.makeText(activity, R.string.login_fail_try_later, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(errorCode: Int, message: String) {
        if (!activity.isFinishing) {
            val dialog = activity.loginDialog
            dialog?.dismiss()
        }
        // Unlike the other two failures, this one shows the message text passed in rather than a
        // fixed string resource.
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
