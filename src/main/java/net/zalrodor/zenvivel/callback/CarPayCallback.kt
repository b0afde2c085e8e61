/*
 * Handles the result of a card payment request. It hides the loading indicator, decodes the
 * encoded String body with ResponseDecoder, parses it with Gson into OilCarPayResultBean, and then
 * routes the outcome to the account view. A successful payment calls ecardPaySuccess. A failed one
 * with frozeState 0 or 1 opens a ConfirmDialog whose buttons are wired to the click listeners in
 * this package. Those listeners read presenter through this callback, so presenter must stay
 * visible to them.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarPayCallback internal constructor(internal val presenter: AccountPresenter, internal val activity: Activity) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        // A transport failure only hides the loading indicator; no message is shown.
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Loading is hidden first, so every exit below, including each early return, leaves the
        // indicator off.
        presenter.view.hideLoading()
        Logger.d("卡支付结果：" + response.code())
        val body = response.body()
        // The null check together with isEmpty rejects both a missing body (Retrofit returns null
        // for a non-2xx response) and an empty one.
        if (body == null || TextUtils.isEmpty(body)) {
            presenter.view.showToast("数据获取失败")
            return
        }
        // The raw body is encoded; an empty decode result counts as a decryption failure and stops
        // here before Gson sees it.
        val decode = ResponseDecoder.decode(body)
        if (TextUtils.isEmpty(decode)) {
            presenter.view.showToast("数据解密失败")
            return
        }
        // fromJson can yield null, which the next check turns into the same fetch-failed toast.
        val carPayResultBean = Gson().fromJson(decode, OilCarPayResultBean::class.java)
        if (null == carPayResultBean) {
            presenter.view.showToast("数据获取失败")
            return
        }
        // This code is the server status inside the decoded JSON, not the HTTP code logged above;
        // any value other than 200 shows the server's msg as a toast.
        if (carPayResultBean.code == 200) {
            val data = carPayResultBean.data
            if (null == data) {
                presenter.view.showToast("支付失败")
                return
            }
            if (data.isPaySuccess) {
                presenter.view.ecardPaySuccess()
            } else {
                val frozeState = data.frozeState
                // Only frozeState 0 (wrong password) and 1 (frozen account) build a dialog; any
                // other value falls through with nothing shown.
                when (frozeState) {
                    0 -> {
                        val dialog = ConfirmDialog(activity)
                        val showMsg = data.showMsg
                        if (TextUtils.isEmpty(showMsg)) {
                            dialog.setMessage("密码错误")
                        } else {
                            dialog.setMessage(showMsg)
                        }
                        dialog.setNegativeText("忘记密码")
                        dialog.setPositiveText("重试")
                        // The negative "forgot password" button goes to PaymentClickListener, and
                        // the positive "retry" button goes to ResetPwdClickListener, which
                        // dismisses the dialog and asks the view for the password input again.
                        dialog.setOnNegativeBtnClickListener(PaymentClickListener(this, dialog))
                        dialog.setOnPositiveBtnClickListener(ResetPwdClickListener(this, dialog))
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                    }
                    1 -> {
                        val dialog = ConfirmDialog(activity, true)
                        val showMsg = data.showMsg
                        if (TextUtils.isEmpty(showMsg)) {
                            dialog.setMessage("账户被冻结")
                        } else {
                            dialog.setMessage(showMsg)
                        }
                        // Only a positive button is configured here, labelled from R.string.sure.
                        dialog.setPositiveText(activity.resources.getString(R.string.sure))
                        // Confirming dismisses the dialog and makes the view reload the pay-way
                        // list.
                        dialog.setOnPositiveBtnClickListener(ResetPayWayClickListener(this, dialog))
                        dialog.show()
                        VdsAgent.showDialog(dialog)
                    }
                }
            }
        } else {
            presenter.view.showToast(carPayResultBean.msg)
        }
    }
}
