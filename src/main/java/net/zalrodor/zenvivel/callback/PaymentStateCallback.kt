/*
 * Decides whether the user may go on to pay from the price input screen, with checks run in a
 * fixed order. A reply with HTTP and body code 200 first needs certification, then a payment
 * password; only when neither flag is 0 does it call checkCardStateSuccess, and each missing step
 * opens a dialog and stops. Code 666 opens a non-cancellable re-login dialog, and other codes
 * toast the server message. Button handlers receive this callback so they can reach its presenter
 * and activity through the internal fields.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentStateCallback(internal val presenter: InputPricePresenter, internal val activity:KInputPriceActivity) : Callback<UserPaymentStateBean> {

    override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
        presenter.view.hideLoading()
        // A non-200 HTTP reply ends here. hideLoading above is then the only view call.
        if (response.code() == 200) {
            // There is no catch in this method, so the nullable cast is what lets a missing body
            // toast and return instead of throwing.
            val bean = response.body() as UserPaymentStateBean? ?: return presenter.view.showToast("检查卡状态失败")
            if (bean.code == 200) {
                val data = bean.data ?:return presenter.view.showToast("检查卡状态失败")

                //1：验证是否实名认证
                if (data.hadCertification == 0) {
                    val dialog = ConfirmDialog(presenter.activity, true)
                    dialog.setMessage("您还未完成实名认证，请先进行实名认证")
                    dialog.setPositiveText("去认证")
                    dialog.setOnPositiveBtnClickListener(QualifyCenterClickListener(this, dialog))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                    return
                }

                //2:验证是否设置支付密码
                if (data.hadPwd == 0) {
                    // This dialog and its texts come from the activity passed to the constructor
                    // and string resources, whereas the certification dialog uses
                    // presenter.activity and literal texts.
                    val confirmDialog = ConfirmDialog(activity, true)
                    confirmDialog.setMessage(activity.resources.getString(R.string.setPwd))
                    confirmDialog.setPositiveText(activity.resources.getString(R.string.tosetPwd))
                    confirmDialog.setOnPositiveBtnClickListener(PasswordSetupClickListener(this, confirmDialog))
                    confirmDialog.show()
                    VdsAgent.showDialog(confirmDialog)
                    return
                }

                presenter.view.checkCardStateSuccess()

            } else if (bean.code == 666) {//登录态失效
                val dialog = ConfirmDialog(presenter.activity, true)
                val msg = bean.msg
                if (TextUtils.isEmpty(msg))
                    dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                else
                    dialog.setMessage(msg)

                // Only this dialog is made non-cancellable; its PriceInputClickListener goes to
                // login without dismissing it.
                dialog.setCancelable(false)
                dialog.setPositiveText("确定")
                dialog.setOnPositiveBtnClickListener(PriceInputClickListener(this))
                dialog.show()
                VdsAgent.showDialog(dialog)
            } else {
                presenter.view.showToast(bean.msg)
            }
        }
    }
}
