/*
 * Handles the order-creation response, which arrives as an encoded string. It decodes the body
 * with ResponseDecoder and parses the result as CreateOrderBean JSON. On success it stores the
 * order data in the app-wide data box, records the order sign on the presenter, and starts payment
 * dispatch with the order number and pay type held by this callback. Every failing step ends in a
 * toast instead.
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

class CreateOrderCallback2(private val presenter: AccountPresenter, private val orderNo: String, private val payType: Int) : Callback<String> {
    override fun onFailure(call: Call<String>, e: Throwable) {
        presenter.getView().hideLoading()
        Logger.d("创建订单失败：$e")
        presenter.getView().showToast("创建订单失败，请检查网络后重试")


    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // The loader is hidden before any check, so every early return below still leaves it
        // hidden.
        presenter.getView().hideLoading()
        Logger.d("创建订单：${response.code()}")
        if (response.code() == 200) {
            var bodyDecode = response.body()
            if (TextUtils.isEmpty(bodyDecode)){
                presenter.getView().showToast("创建订单失败")
                return
            }
            // Decoding happens only after the raw body passes the emptiness check, and an empty
            // decoded result also counts as failure.
            bodyDecode = ResponseDecoder.decode(bodyDecode)
            if (TextUtils.isEmpty(bodyDecode)) {
                presenter.getView().showToast("创建订单失败")
                return
            }
            val gson = Gson()
            val bean = gson.fromJson(bodyDecode, CreateOrderBean::class.java)
            if (bean != null) {
                if (bean.code == 200) {
                    val data = bean.data
                    if (data == null) {
                        presenter.getView().showToast("创建订单失败")
                        return
                    }
                    val appContext = AppContext.getInstance()
                    appContext.dataBox.setCreateOrderData(data)
                    // setOrderNo runs before dispatchPayOf, so the order sign is already on the
                    // presenter when payment starts.
                    AccountPresenter.setOrderNo(presenter, data.orderSign)
                    AccountPresenter.dispatchPayOf(presenter, data, orderNo, payType)
                } else {
                    presenter.getView().showToast(bean.msg)
                }
            } else {
                presenter.getView().showToast("创建订单失败")
            }
        } else {
            presenter.getView().showToast("创建订单失败")
        }
    }

}
