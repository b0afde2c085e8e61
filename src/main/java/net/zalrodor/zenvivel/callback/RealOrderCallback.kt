/*
 * Passes a station's real-time orders to the view only when the code string is "200" and the order
 * list is non-empty. An empty list or another code does nothing, and a failed call or a null body
 * is only logged.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.RealOrderBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RealOrderCallback(internal val presenter: StationDetailPresenter) : Callback<RealOrderBean> {

    override fun onFailure(call: Call<RealOrderBean>, t: Throwable) {
        Logger.d("实时订单数据异常")
    }

    override fun onResponse(call: Call<RealOrderBean>, response: Response<RealOrderBean>) {
        val bean = response.body() ?: run { Logger.d("实时订单数据异常"); return }
        if ("200" == bean.code) {
            val data = bean.data
            if (!data.orderList.isEmpty()) {
                presenter.view.showRelOrderData(data.orderList)
            }
        }
    }
}
