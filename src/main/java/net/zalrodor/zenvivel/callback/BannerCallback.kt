/*
 * Handles the banner-ad reply for MyPresenter. A reply that passes both the HTTP 200 check and the
 * body status/code check, and has a non-empty data list, is passed to the presenter's view through
 * onResponseAd. Failures, empty lists and thrown exceptions are only logged or dropped.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.MyBannerBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BannerCallback(private val presenter: MyPresenter) : Callback<MyBannerBean> {

    override fun onResponse(call: Call<MyBannerBean>, response: Response<MyBannerBean>) {
        try {
            if (response.code() == 200) {
                // A null body makes this cast throw, and the surrounding catch turns that into a
                // log line.
                val bean = response.body() as MyBannerBean
                if (bean.getStatus() == 200 || bean.getCode() == 200) {
                    val list = bean.getData()
                    if (list == null || list.isEmpty()) {
                        return
                    }
                    presenter.view.onResponseAd(list)
                }
            }
        } catch (e: Exception) {
            Logger.d(e.toString())
        }
    }

    override fun onFailure(call: Call<MyBannerBean>, t: Throwable) {
        Logger.d("/ t = " + t.message)
    }

}
