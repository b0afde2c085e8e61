/*
 * Handles the order-creation reply, which arrives as an encoded string body rather than a parsed
 * bean. ResponseDecoder decodes the body, then Gson maps the result to CreateOrderBean. An empty
 * or null result at any step stops with the same failure message. On code 200 the order data is
 * saved in the app's dataBox, its orderSign becomes the presenter's orderId, and payOrder starts
 * payment with the source given at construction.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCreateCallback : Callback<String> {
    private var presenter: InputPricePresenter
    /**
     * May be null; it is passed unchanged to payOrder.
     */
    private var source: String? = null
    internal constructor(presenter: InputPricePresenter, source: String?) {
        this.presenter = presenter
        this.source = source
    }
    override fun onFailure(call: Call<String>, t: Throwable) {
        // hideLoading is called first on both the failure and the response paths.
        presenter.view.hideLoading()
        Logger.d("创建订单失败：$t")
    }

    override fun onResponse(call: Call<String>, response: Response<String>){
        presenter.view.hideLoading()
        Logger.d("创建订单：" + response.code() )
        // Only HTTP 200 is decoded; any other status goes straight to the failure message.
        if (response.code() == 200) {
            val res = response.body() as String?
            if (TextUtils.isEmpty(res)) {
                presenter.view.showMessage("创建订单失败")
                return
            }
            // The body must be decoded before JSON parsing, and an empty decode result counts as
            // failure, just like an empty body.
            val decode = ResponseDecoder.decode(res)
            if (TextUtils.isEmpty(decode)) {
                presenter.view.showMessage("创建订单失败")
                return
            }
            val orderBean = Gson().fromJson(decode, CreateOrderBean::class.java)
            if (orderBean == null) {
                presenter.view.showMessage("创建订单失败")
                return
            }
            if (orderBean.code == 200) {
                val data = orderBean.data
                if (data == null) {
                    presenter.view.showMessage("创建订单失败")
                    return
                }
                //保存数据
                val appContext = EjyApp.getInstance()
                val dataBox = appContext.dataBox
                dataBox.saveData(data)

                //根据支付方式进行支付
                presenter.orderId = data.orderSign
                presenter.payOrder(data, source)
            } else {
                presenter.view.showMessage(orderBean.msg)
            }
        } else {
            presenter.view.showMessage("创建订单失败")
        }
    }
}
