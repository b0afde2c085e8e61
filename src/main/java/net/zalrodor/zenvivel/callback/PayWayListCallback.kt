/*
 * Fills the pay-way list on ChoosePayWayPresenter's view. A 200 reply with data shows the list,
 * other codes toast the server message, and network or parsing failures toast a fixed error.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.PayWayListBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayWayListCallback(private val presenter: ChoosePayWayPresenter) : Callback<PayWayListBean> {
    override fun onFailure(call: Call<PayWayListBean>, t: Throwable) {
        presenter.view.showToast("获取支付方式失败")
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<PayWayListBean>, response: Response<PayWayListBean>) {
        try {
            // A null body makes this cast throw, and the catch below turns it into the generic
            // error toast.
            val bean = response.body() as PayWayListBean
            if (bean.code == 200) {
                val data = bean.data
                // Code 200 with null data shows neither a list nor a toast; only the loading
                // indicator is cleared.
                if (data != null) {
                    presenter.view.showPayWayList(data)
                }
            } else {
                presenter.view.showToast(bean.msg)
            }
        } catch (e: Exception) {
            presenter.view.showToast("获取支付方式异常")
        } finally {
            // This runs on every response path, including the exception path; onFailure hides
            // loading on its own.
            presenter.view.hideLoading()
        }
    }
}
