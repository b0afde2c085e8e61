/*
 * Turns the server reply to an e-card payment into a toast. The string body goes through
 * ResponseDecoder.decrypt, and Gson then maps the result to OilCarPayResultBean. Each stage that
 * yields nothing stops with its own message. onFailure only hides the loading view that
 * PayPresenter.payByEcard showed, and shows no message.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EcardPayCallback internal constructor(private val presenter: PayPresenter):Callback<String>{
    override fun onFailure(call: Call<String>, t: Throwable) {
        presenter.view.hideLoading()

    }

    /**
     * Hides the loading view, then tells the user whether the card paid, or why not.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        presenter.view.hideLoading()
        Logger.d("卡支付结果："+response.code())
        val body = response.body()
        if (TextUtils.isEmpty(body)) {
            presenter.view.showToast("数据获取失败")
            return
        }
        // body!! cannot throw here, because TextUtils.isEmpty above returns true for null as well
        // as for an empty string.
        val json = ResponseDecoder.decrypt(body!!)
        if (TextUtils.isEmpty(json)) {
            presenter.view.showToast("数据解密失败")
            return
        }
        val bean = Gson().fromJson(json, OilCarPayResultBean::class.java)
        if (bean == null) {
            presenter.view.showToast("数据获取失败")
            return
        }
        // For a code other than 200, the server's own msg is shown through view.toast.
        if (bean.code == 200) {
            val data = bean.data
            if (data == null) {
                presenter.view.showToast("支付失败")
                return
            }
            if (data.isPaySuccess) {
                presenter.view.showToast("支付成功")
            } else {
                // showMsg says why (a wrong password, a frozen account); the fixed word stands in
                // when it is empty.
                presenter.view.showToast(if (TextUtils.isEmpty(data.showMsg)) "支付失败" else data.showMsg)
            }
        } else {
            // A 200 code with null data or a failed payment is handled above, so this branch only
            // sees rejected requests.
            presenter.view.toast(bean.msg)
        }
    }

}
