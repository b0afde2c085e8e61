/*
 * Checks the user's identity audit state for the account presenter, routing first by HTTP code,
 * then by the body's numeric code. HTTP 200 with body code 200 and a non-empty status calls
 * auditStateSuccess, code 666 forces a re-login through a dialog, and other codes toast the server
 * message. A null body or null data toasts a fixed check-failed text, and a non-200 HTTP reply
 * does nothing beyond hiding loading.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityAuditCallback2(internal val presenter: AccountPresenter) : Callback<IdentityAuditStateBean> {

    override fun onFailure(call: Call<IdentityAuditStateBean>, e: Throwable) {
        presenter.view.hideLoading()
    }

    /**
     * view.hideLoading() runs on every reply and on failure, before any branch.
     */
    override fun onResponse(call: Call<IdentityAuditStateBean>, response: Response<IdentityAuditStateBean>) {
        presenter.view.hideLoading()
        if (response.code() == 200) {
            // The nullable cast keeps a null body from throwing here, and the return yields the
            // toast call, so a missing body both toasts and exits.
            val bean = response.body() as IdentityAuditStateBean? ?: return presenter.view.showToast("检查身份状态失败")
            when (bean.code) {
                200
                -> {
                    val data = bean.data ?: return presenter.view.showToast("检查身份状态失败")

                    // An empty or null status is dropped silently: no success call and no toast.
                    if (!TextUtils.isEmpty(data.status)) {
                        presenter.view.auditStateSuccess(data.status)
                    }
                }
                // Per the note, this code means the account was taken over. The dialog cannot be
                // cancelled; its button clears the session and starts login.
                666//顶号
                -> {
                    val dialog = ConfirmDialog(presenter.activity, true)
                    val msg = bean.msg
                    if (TextUtils.isEmpty(msg))
                        dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                    else
                        dialog.setMessage(msg)

                    dialog.setCancelable(false)
                    dialog.setPositiveText("确定")
                    dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                        dialog.dismiss()
                        // This button calls clearSessionAndLogin, while the coupon and price-input
                        // re-login dialogs call toLogin.
                        EventReporter.clearSessionAndLogin(presenter.activity!!)
                    })
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
                else//其他错误
                -> {
                    presenter.view.showToast(bean.msg)
                }
            }
        }
    }
}
