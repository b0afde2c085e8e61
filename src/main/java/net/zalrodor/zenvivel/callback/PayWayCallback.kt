/*
 * Handles the payment-methods response for PayPresenter. After hideLoading, an HTTP 200 with
 * business code 200 and a non-empty payments list passes the default pay type and the list to
 * view.getPayWayList. Missing data or an empty list shows a toast and stops, and any other
 * business code shows the server msg.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.utils.SchemeRouter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description:支付方式回调
 */
class PayWayCallback(val presenter: PayPresenter, val context: Context): Callback<ChoosePayWayBean> {
    override fun onFailure(call: Call<ChoosePayWayBean>, t: Throwable) {
        // A failure only calls hideLoading; no message is shown.
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<ChoosePayWayBean>, response: Response<ChoosePayWayBean>) {
        presenter.view.hideLoading()
        Logger.d("response：" + response.code())
        // A non-200 HTTP status ends silently after hideLoading.
        if (response.code() == 200) {
            val bean: ChoosePayWayBean = response.body() as ChoosePayWayBean
            if (bean.code == 200) {
                // Both this check and the payments check must pass before getPayWayList runs, so
                // the view never gets a null or empty payments list.
                val canPayBean = bean.data ?: run {
                    presenter.view.showToast("获取数据失败")
                    return
                }
                val payments = canPayBean.payments
                if (payments == null || payments.isEmpty()) {
                    presenter.view.showToast("获取支付方式失败")
                    return
                }
                // defaultPayType is passed on as is, with no check.
                val defaultPayType = canPayBean.defaultPayType
                presenter.view.getPayWayList(defaultPayType, payments)
            } else if (bean.code == 666) {
                //重登录
                val msg = bean.msg
                // Code 666 needs a new login; a dialog is shown instead of showToast.
                SchemeRouter.showReloginDialog(context, msg)
            } else {
                presenter.view.showToast(bean.msg)
            }

        }
    }
}
