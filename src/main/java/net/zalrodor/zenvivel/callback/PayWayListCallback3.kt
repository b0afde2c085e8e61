package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the payment-method list to the card view. hideLoading is called before any result.
 */
class PayWayListCallback3(val presenter: InputPricePresenter) : Callback<ChoosePayWayBean> {
    override fun onFailure(call: Call<ChoosePayWayBean>, t: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showToast("获取支付方式失败")
    }

    override fun onResponse(call: Call<ChoosePayWayBean>, response: Response<ChoosePayWayBean>) {
        presenter.view.hideLoading()
        // A non-200 HTTP response ends here with no message shown.
        if (response.code() == 200) {
            Logger.d(Gson().toJson(response.body()))
            val data = response.body() as ChoosePayWayBean?
            if (data == null) {
                presenter.view.showToast("获取支付方式失败")
                return
            }
            if (data.code == 200) {
                val dataX = data.data
                if (dataX == null) {
                    presenter.view.showToast("获取支付方式失败")
                } else {
                    presenter.view.getpayWayListData(dataX)
                }

            } else {
                // Unlike OilDataCallback, code 666 gets no re-login handling here, and its message
                // goes straight to showToast.
                presenter.view.showToast(data.msg)
            }
        }
    }

}
