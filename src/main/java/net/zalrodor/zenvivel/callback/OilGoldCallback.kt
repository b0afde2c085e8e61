/*
 * Passes oil gold data to the station list view when the body's code is 200, whether given as a
 * number or as the string "200". Failures are only logged, and other codes or a missing body are
 * ignored.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.OilGoldBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明：加油金请求回调类
 */

class OilGoldCallback(presenter: StationListPresenter) : Callback<OilGoldBean> {
    private var presenter: StationListPresenter? = null
    override fun onFailure(call: Call<OilGoldBean>, t: Throwable) {
        Logger.d("加油金异常：" + t)
    }

    override fun onResponse(call: Call<OilGoldBean>, response: Response<OilGoldBean>) {
        val bean = response.body() ?: return
        if (bean.code == 200 || bean.code == "200") {
            val data = bean.data
            if (data != null) {
                presenter!!.view.setOilgoldData(data)
            }
        }
    }

    init {
        this.presenter = presenter
    }
}
