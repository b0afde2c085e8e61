/*
 * Handles the create-order response for PayPresenter. The string body is decoded by
 * ResponseDecoder, parsed with Gson into CreateOrderBean and, on code 200 with data, stored in the
 * app's dataBox, recorded as the presenter's order number and passed to payByType. Each failed
 * check shows a toast and returns, so payByType runs only after every check has passed.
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
 * @Description:创建订单回调
 */
class CreateOrderCallback(val presenter: PayPresenter): Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        // view.hideLoading runs on failure and on every response, before any check.
        presenter.view.hideLoading()
        Logger.d("创建订单失败：" + t)
        presenter.view.showToast("创建订单失败，请检查网络后重试")
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        presenter.view.hideLoading()
        Logger.d("创建订单：" + response.code())
        // A non-200 HTTP status ends here with no toast, after hideLoading has already run.
        if (response.code() == 200) {
            val result = response.body() as String?
            if (TextUtils.isEmpty(result)) {
                presenter.view.showToast("数据获取失败")
                return
            }
            // Gson parses the decoded text, not the raw body, so an empty decode result stops here
            // before parsing.
            val data = ResponseDecoder.decode(result)
            if (TextUtils.isEmpty(data)) {
                presenter.view.showToast("数据解密失败")
                return
            }
            val bean: CreateOrderBean = Gson().fromJson(data, CreateOrderBean::class.java) ?: run {
                presenter.view.showToast("数据获取失败")
                return
            }
            if (bean.code == 200) {
                val orderBean: CreateOrderBean.DataBean = bean.data ?: run {
                    presenter.view.showToast("数据获取失败")
                    return
                }
                //保存当前创建的订单信息
                AppContext.getInstance().dataBox.setCreateOrderData(orderBean)
                // setOrderNo runs before payByType, so the presenter already holds the order
                // number when payment starts.
                presenter.setOrderNo(orderBean.orderSign)
                presenter.payByType(orderBean)
            } else {
                // Any business code other than 200 shows the server's msg.
                presenter.view.showToast(bean.msg)
            }

        }
    }
}
