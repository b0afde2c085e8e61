/*
 * Passes banner data from a status-200 response to the station detail view as its ad; null data,
 * null bodies and network failures leave the view untouched.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.HomeBannerBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailAdCallback(private val presenter: StationDetailPresenter) : Callback<HomeBannerBean> {
    override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
        try {
            val bean = response.body() as HomeBannerBean
            if (bean.status == 200) {
                val data = bean.data?: return
                presenter.view.showDetailAdData(data)
            }
        } catch (e: Exception) {

        }

    }

    override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {

    }
}
