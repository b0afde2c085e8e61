/*
 * Handles the payment order response: a failure only logs and hides loading, and a success opens
 * KWebActivity with the returned data so payment continues in a web page.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.IcbcBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Description : 支付下单回调，成功后打开网页支付
 */
class IcbcPayCallback(private val view: ChoosePayWayPresenter , private val context : Context) : Callback<IcbcBean> {
    override fun onFailure(call: Call<IcbcBean>, t: Throwable) {
        Logger.d(Gson().toJson(t))
        view.view.hideLoading()
    }

    override fun onResponse(call: Call<IcbcBean>, response: Response<IcbcBean>) {
        Logger.d(Gson().toJson(response))
        view.view.hideLoading()
        try {
            val icbcBean = response.body()
            // Success is either a string status of "200" or a numeric code of 200; a null body
            // throws at the !! and lands in the catch below, which shows the error toast.
            if (icbcBean!!.status == "200" || icbcBean.code == 200) {
                val tn = icbcBean.data.tn
                val intent = Intent(context, KWebActivity::class.java)
                intent.putExtra(KWebActivity.webDataKey, tn)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
           view.view.showToast("支付异常" + e)
        }
    }
}
