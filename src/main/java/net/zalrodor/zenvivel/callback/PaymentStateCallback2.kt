/*
 * Checks whether the user may go on to pay with a card for the ChoosePayWayPresenter's order.
 * After an HTTP 200 whose body code is 200, the user must be certified and must have a payment
 * password. If either is missing, a ConfirmDialog offers the missing step. Only when both hold
 * does the view get checkCardStateSuccess with the presenter's orderId and this cardId. Each
 * dialog's button listener receives this callback as its owner and reaches the activity and
 * presenter through it. Code 666 shows a re-login dialog.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.text.TextUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * cardId may be null and is only passed through to the view.
 */
class PaymentStateCallback2(val presenter: ChoosePayWayPresenter, val activity : Activity, val cardId : String?) : Callback<UserPaymentStateBean> {
    override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
        // A failure only calls hideLoading on the view, and no message is shown.
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
        presenter.view.hideLoading()
        if (response.code() == 200) {
            // Any HTTP status other than 200 ends silently after hideLoading.
            val data = response.body() as UserPaymentStateBean?
            if (data == null) {
                presenter.view.showToast("检查卡状态失败")
                return
            }
            if (data.code == 200) {
                val dataX = data.data
                if (dataX == null) {
                    presenter.view.showToast("检查卡状态失败")
                    return
                }
                // Certification is checked before the password. An uncertified user therefore sees
                // only the real-name prompt, even if no password is set either.
                if(dataX.hadCertification == 0){
                    // This dialog is built on presenter.activity, while the password dialog below
                    // uses the activity passed to this callback.
                    val dialog = ConfirmDialog(presenter.activity, true)
                    dialog.setMessage("您还未进行实名认证，请先认证")
                    dialog.setPositiveText("去认证")
                    dialog.setOnPositiveBtnClickListener(RealAuthClickListener(this,dialog))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }else if(dataX.hadPwd == 0){
                    val dialog = ConfirmDialog(this.activity, true)
                    dialog.setMessage(this.activity.resources.getString(R.string.setPwd))
                    dialog.setPositiveText(this.activity.resources.getString(R.string.tosetPwd))
                    dialog.setOnPositiveBtnClickListener(SetPayPasswordClickListener2(this,dialog))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }else{
                    presenter.view.checkCardStateSuccess(presenter.orderId,cardId)
                }

            } else if (data.code == 666) {
                val dialog = ConfirmDialog(presenter.activity, true)
                val msg = data.msg
                // An empty or null server message falls back to a fixed text.
                if (TextUtils.isEmpty(msg)) {
                    dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                } else {
                    dialog.setMessage(msg)
                }
                // The dialog cannot be cancelled, so the only way out is its button, which is
                // handled by ReloginClickListener4.
                dialog.setCancelable(false)
                dialog.setPositiveText("确定")
                dialog.setOnPositiveBtnClickListener(ReloginClickListener4(this,dialog))
                dialog.show()
                VdsAgent.showDialog(dialog)
            } else {
                presenter.view.showToast(data.msg)
            }
        }
    }

}
