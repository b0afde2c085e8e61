/*
 * Handles the reply to a request for a bank verification code. The view's sendBankCodeSuccess runs
 * only for code 200 with data.result "1" or "000000". Every other reply shows a toast and calls
 * sendBankCodeFail, while a network failure only shows a toast.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.NoCardSendCodeBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendBankCodeCallback(private val presenter: ChoosePayWayPresenter) : Callback<NoCardSendCodeBean> {
    override fun onFailure(call: Call<NoCardSendCodeBean>, t: Throwable) {
        // No sendBankCodeFail call happens on this path, unlike the response paths below.
        presenter.view.showToast("数据异常" + t)
    }

    override fun onResponse(call: Call<NoCardSendCodeBean>, response: Response<NoCardSendCodeBean>) {
        val bean = response.body() ?: run {
            // A missing body shows the HTTP status: a 500 reply shows the message followed by 500.
            presenter.view.showToast("数据异常" + response.code())
            presenter.view.sendBankCodeFail()
            return
        }
        when (bean.code) {
            200 -> {
                val result = bean.data.result
                // Either of the two result values counts as success; any other value shows the
                // server's retMsg.
                if (result == "1" || result == "000000") {
                    presenter.view.sendBankCodeSuccess()
                } else {
                    presenter.view.showToast(bean.data.retMsg)
                    presenter.view.sendBankCodeFail()
                }
            }
            else -> {
                presenter.view.showToast(bean.msg)
                presenter.view.sendBankCodeFail()
            }
        }
    }
}
