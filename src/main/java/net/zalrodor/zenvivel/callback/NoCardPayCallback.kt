/*
 * Turns the server's reply to a card-less payment into view calls. noCardPaySuccess runs only when
 * the code is 200 and the data reports orderState or result "1". Every other outcome becomes a
 * toast, and loading is hidden on both the failure and the response path.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.NoCardPayBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoCardPayCallback(private val presenter: ChoosePayWayPresenter) : Callback<NoCardPayBean> {
    override fun onFailure(call: Call<NoCardPayBean>, t: Throwable) {
        presenter.view.showToast("支付失败" + t)
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<NoCardPayBean>, response: Response<NoCardPayBean>) {
        // Loading is hidden before any parsing, so it clears even when the body is missing or
        // malformed.
        presenter.view.hideLoading()
        Logger.d("无卡支付成功结果：" + Gson().toJson(response.body()))
        try {
            // A null body makes this cast throw, and the catch turns that into a toast carrying
            // the exception text.
            val bean = response.body() as NoCardPayBean
            if (bean.code == 200) {
                if (bean.data != null) {
                    // Either flag is enough: orderState "0" with result "1" still counts as
                    // success.
                    if (bean.data.orderState == "1" || bean.data.result == "1") {
                        presenter.view.noCardPaySuccess()
                    } else {
                        presenter.view.showToast("支付异常,"+bean.data.retMsg)
                    }
                } else {
                    // Here the code is always 200, so the toast shows 200 even though the data is
                    // missing.
                    presenter.view.showToast("支付异常,错误码" + bean.code)
                }
            } else {
                presenter.view.showToast(bean.msg)
            }
        } catch (e: Exception) {
            presenter.view.showToast("支付异常" + e)
        }

    }
}
