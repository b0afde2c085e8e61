/*
 * Handles the coupon reply for the account presenter. Numeric code 200 with data shows the
 * coupons, code 666 opens a re-login dialog whose button is a DialogActivityClickListener, and any
 * other code toasts the server message. A transport failure or a 200 without data toasts a fixed
 * failure text, while a null body fails the cast and is only logged.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponsCallback(internal val presenter: AccountPresenter) : Callback<ChoosePayDiscountBean> {

    override fun onFailure(call: Call<ChoosePayDiscountBean>, e: Throwable) {
        presenter.view.showToast("获取优惠券失败")
    }

    override fun onResponse(call: Call<ChoosePayDiscountBean>, response: Response<ChoosePayDiscountBean>) {
        try {
            val bean = response.body() as ChoosePayDiscountBean
            if (bean.code == 200) {
                // The return expression is the toast call, so null data both toasts and ends the
                // method.
                val chooseCouponBean = bean.data ?: return presenter.view.showToast("获取优惠券失败")

                presenter.view.showCouponsData(chooseCouponBean)
            } else if (bean.code == 666) {//登录态失效
                val dialog = ConfirmDialog(presenter.activity, true)
                val msg = bean.msg
                if (TextUtils.isEmpty(msg))
                    dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                else
                    dialog.setMessage(msg)

                // Not cancellable, so the dialog can only be left through the positive button,
                // which dismisses it and sends the user to login.
                dialog.setCancelable(false)
                dialog.setPositiveText("确定")
                dialog.setOnPositiveBtnClickListener(DialogActivityClickListener(this, dialog))
                dialog.show()
                VdsAgent.showDialog(dialog)
            } else {
                presenter.view.showToast(bean.msg)
            }
        } catch (e: Exception) {
            Logger.d("获取优惠券 $e")
        }

    }
}
