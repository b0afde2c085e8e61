/*
 * Sets the URL of the home web view from a Retrofit response when the body's status is 200;
 * failures are only logged.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.HomeWebViewBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeWebViewCallback(val presenter: StationListPresenter) : Callback<HomeWebViewBean> {
    override fun onFailure(call: Call<HomeWebViewBean>, t: Throwable) {
        Logger.d("首页webview:" + t)
    }

    override fun onResponse(call: Call<HomeWebViewBean>, response: Response<HomeWebViewBean>) {
        try {
            // A null body throws here and null data throws at !!, and the empty catch drops both,
            // so the view is left unchanged.
            val data = response.body() as HomeWebViewBean
            if (data.status == 200) {
                val url = data.data!!.url
                this.presenter.view.setHomeWebView(url)
            }
        } catch (e: Exception) {
        }
    }
}
