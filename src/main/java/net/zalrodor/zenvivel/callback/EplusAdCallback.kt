/*
 * Handles the Eplus ad reply for MyPresenter. The body is always logged as JSON. When the HTTP and
 * body status checks pass, a non-null data list goes to view.onResponseEplusAd; failures and
 * exceptions are only logged.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.EplusAdBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EplusAdCallback(private val presenter: MyPresenter) : Callback<EplusAdBean> {
    override fun onFailure(call: Call<EplusAdBean>, t: Throwable) {
        Logger.d(t.toString())
    }

    override fun onResponse(call: Call<EplusAdBean>, response: Response<EplusAdBean>) {
        // Gson writes a null body as the text null, so this log runs before any check.
        Logger.d(Gson().toJson(response.body()))
        try {
            if (response.code() == 200) {
                val bean = response.body() as EplusAdBean
                if (bean.status == 200 || bean.code == 200) {
                    // Unlike the banner callback, an empty list is still passed on; only a null
                    // list stops here.
                    val list = bean.data ?: return
                    presenter.view.onResponseEplusAd(list)
                }
            }
        } catch (e: Exception) {
            Logger.d(e.toString())
        }
    }
}
