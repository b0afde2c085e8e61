/*
 * Handles the reply to a login request whose body is an encoded string. An HTTP 200 reply is
 * decoded with ResponseDecoder and parsed into a LoginBean, and the bean's own code picks the
 * outcome. Code 200 passes the bean and the rememberLogin flag to onLoginSuccess. Code 666 shows a
 * confirm dialog that cannot be cancelled, and its button clears the session. Any other code shows
 * the bean's message. A non-200 HTTP reply or a network failure closes the loading dialog and
 * shows a toast.
 */
package net.zalrodor.zenvivel.base

import android.app.Dialog
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.LoginBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallback internal constructor(
    internal val activity: BaseActivity,
    private val responseRef: Ref.ObjectRef<String?>,
    private val rememberLogin: Boolean
) : Callback<String> {

    /**
     * Network or conversion failure: closes the loading dialog unless the activity is finishing,
     * then shows a fixed login-failed message.
     */
    override fun onFailure(call: Call<String?>, t: Throwable) {
        Logger.d("onFailure ${t.message}")
        if (!activity.isFinishing) {
            val loadingDialog: Dialog? = activity.loginDialog
            loadingDialog?.dismiss()
        }
        val toast = Toast.makeText(activity, R.string.login_fail_try_later, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        val body = response.body()
        Logger.d("onResponse $body")
        // An empty body on HTTP 200 returns without dismissing the loading dialog or showing a message.
        if (response.code() != 200 || !TextUtils.isEmpty(body)) {
            if (response.code() == 200) {
                // responseRef is read only for this log line.
                Logger.d("onResponse ${responseRef.element}")
                val decode = ResponseDecoder.decode(body)
                val resultBean: LoginBean = Gson().fromJson<LoginBean>(decode, LoginBean::class.java)
                // For example, a decoded code of 666 takes the dialog branch below, while a code
                // of 500 reaches the last branch and toasts its msg.
                if (resultBean.code == 200) {
                    activity.onLoginSuccess(resultBean, rememberLogin)
                } else if (resultBean.code == 666) {
                    val dialog = ConfirmDialog(activity, true)
                    // An empty or null msg falls back to a fixed message saying the account is
                    // signed in on another device.
                    if (TextUtils.isEmpty(resultBean.msg)) {
                        dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                    } else {
                        dialog.setMessage(resultBean.msg)
                    }
                    // The dialog cannot be cancelled, so the positive button, which clears the
                    // session, is the only way to close it.
                    dialog.setCancelable(false)
                    dialog.setPositiveText("确定")
                    dialog.setOnPositiveBtnClickListener(ConfirmLogoutClickListener(this, dialog))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                } else {
                    // The loading dialog is dismissed only while the activity is not finishing.
                    if (!activity.isFinishing) {
                        val loadingDialog: Dialog? = activity.loginDialog
                        loadingDialog?.dismiss()
                    }
                    val toast = Toast.makeText(activity, resultBean.msg, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            } else {
                if (!activity.isFinishing) {
                    val loadingDialog: Dialog? = activity.loginDialog
                    loadingDialog?.dismiss()
                }
                // The HTTP status text, such as the reason phrase of a 500 reply, is shown as it
                // is.
                val toast = Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }
}
