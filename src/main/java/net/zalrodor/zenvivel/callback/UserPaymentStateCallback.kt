/*
 * Checks whether the user is ready to pay at a station and routes to the next step. That step is a
 * certification prompt, a set-password prompt, a relogin dialog when the account is active
 * elsewhere, or checkCardStateSuccess with the presenter's order number and this station id. The
 * dialog click listeners it creates receive this callback and read its presenter and activity.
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

class UserPaymentStateCallback(val presenter: AccountPresenter, val activity: Activity, val stationId: String) : Callback<UserPaymentStateBean> {

    override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
        presenter.getView().hideLoading()
    }

    override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
        // Runs before any branching, as in onFailure, so every outcome reaches hideLoading, including
        // a non-200 HTTP code.
        presenter.getView().hideLoading()

        // A non-200 HTTP code ends the method here with no message to the user.
        if (response.code() == 200) {
            // A null body, like null data below, ends in the same check-failed toast.
            val bean: UserPaymentStateBean = response.body() ?: run {
                presenter.getView().showToast("检查卡状态失败")
                return
            }
            if (bean.code == 200) {
                val data: UserPaymentStateBean.DataBean = bean.data ?: run {
                    presenter.getView().showToast("检查卡状态失败")
                    return
                }
                // Certification is checked before the password, so a user lacking both sees only
                // the certification prompt.
                if (data.hadCertification == 0) {
                    // This dialog uses the presenter's activity, while the password dialog below
                    // uses the activity passed to this callback.
                    val dialog = ConfirmDialog(AccountPresenter.getActivity(presenter),
                            true)
                    dialog.setMessage("您还未进行实名认证，请先认证")
                    dialog.setPositiveText("去认证")
                    dialog.setOnPositiveBtnClickListener(QualifyClickListener(this, dialog))
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                } else {
                    if (data.hadPwd == 0) {
                        val dialog = ConfirmDialog(activity, true)
                        dialog.setMessage(activity.resources.getString(R.string.setPwd))
                        dialog.setPositiveText(activity.resources.getString(R.string.tosetPwd))
                        dialog.setOnPositiveBtnClickListener(SetPayPasswordClickListener(this, dialog))
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                    } else {
                        presenter.getView()
                                .checkCardStateSuccess(AccountPresenter.getOrderNo(presenter), stationId)
                    }
                }
            } else if (bean.code == 666) {
                val dialog = ConfirmDialog(AccountPresenter.getActivity(presenter),
                        true)
                if (TextUtils.isEmpty(bean.msg)) {
                    dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                } else {
                    dialog.setMessage(bean.msg)
                }
                dialog.setCancelable(false)
                dialog.setPositiveText("确定")
                dialog.setOnPositiveBtnClickListener(ReloginClickListener2(this,
                        dialog))
                dialog.show()
                VdsAgent.showDialog(dialog)
            } else {
                // Any other business code shows the server's msg as a toast.
                presenter.getView().showToast(bean.msg)
            }
        }
    }


}
