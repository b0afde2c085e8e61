/*
 * Handles the create-order response as text. The body is decoded by ResponseDecoder and parsed
 * into CreateOrderBean with Gson. On code 200 its data is saved in the app's dataBox, its
 * orderSign becomes the presenter's orderId, and payment is dispatched with the payType and
 * orderType passed at construction. Every other outcome ends in a toast, either a fixed failure
 * message or the server's msg.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明：创建订单请求回调类
 */

class CreateOrderCallback3(presenter: ChoosePayWayPresenter, private val payType: String?, private val orderType: Int) : Callback<String> {
    private var presenter: ChoosePayWayPresenter? = null

    init {
        this.presenter = presenter
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Runs first on both paths, so the view's hideLoading is called whatever the outcome.
        presenter!!.view.hideLoading()
        Logger.d("创建订单失败：" + t)
        presenter!!.view.showToast("创建订单失败，请检查网络后重试")
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        presenter!!.view.hideLoading()
        Logger.d("创建订单：" + response.code())
        // A non-200 HTTP status skips decoding entirely and falls to the generic failure toast at
        // the end.
        if (response.code() == 200) {
            val body = response.body()!!
            if (TextUtils.isEmpty(body)) {
                presenter!!.view.showToast("创建订单失败")
                return
            }
            // The raw body must be decoded before JSON parsing, and an empty decode result is
            // treated like an empty body.
            val result = ResponseDecoder.decode(body)
            if (TextUtils.isEmpty(result)) {
                presenter!!.view.showToast("创建订单失败")
                return
            }
            val bean = Gson().fromJson<CreateOrderBean>(result, CreateOrderBean::class.java)
            if (bean == null) {
                presenter!!.view.showToast("创建订单失败")
                return
            }
            if (bean.code == 200) {
                val dataBean = bean.data
                if (dataBean == null) {
                    presenter!!.view.showToast("创建订单失败")
                    return
                }
                val app = AppContext.getInstance()
                val box = app!!.dataBox
                box!!.setCreateOrderData(dataBean)

                // orderSign is assigned to the presenter ahead of dispatchPay, which itself
                // receives only the data bean, pay type and order type.
                presenter!!.orderId = dataBean.orderSign
                presenter!!.dispatchPay(dataBean, payType, orderType)
            } else {
                val message = bean.msg
                presenter!!.view.showToast(message)
            }
        } else {
            presenter!!.view.showToast("创建订单失败")
        }
    }
}
