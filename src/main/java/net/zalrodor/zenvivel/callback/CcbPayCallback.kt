/*
 * Turns the outcome of a wallet request into a status for the presenter's view. ccbPay receives 0
 * only when a body arrives with code 200. It receives 1 on network failure, an empty body or any
 * other code, each time with the order id and data given at construction.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.WalletBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CcbPayCallback(presenter: ChoosePayWayPresenter, orderId: String?, orderData: CreateOrderBean.DataBean?) : Callback<WalletBean> {
    private var presenter: ChoosePayWayPresenter? = null
    private var orderId: String? = null
    private var orderData: CreateOrderBean.DataBean? = null

    override fun onFailure(call: Call<WalletBean>, t: Throwable) {
        presenter!!.view.ccbPay(orderId, orderData, 1)
    }

    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
        val body = response.body()
        if (body != null && body.code == 200) {
            presenter!!.view.ccbPay(orderId, orderData, 0)
        } else {
            presenter!!.view.ccbPay(orderId, orderData, 1)
        }
    }

    init {
        this.presenter = presenter
        this.orderId = orderId
        this.orderData = orderData
    }
}
