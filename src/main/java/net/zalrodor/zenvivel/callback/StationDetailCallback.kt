/*
 * Stores the server's station detail on StationDetailPresenter, or shows a load error.
 * onPartLoaded() runs once per request, from onFailure or from finally, so it also runs after a
 * null body or data, or any thrown exception.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.StationDetailBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationDetailCallback internal constructor(private val presenter: StationDetailPresenter) : Callback<StationDetailBean> {
    override fun onFailure(call: Call<StationDetailBean>, t: Throwable) {
        presenter.view.showLoadErrorView()
        presenter.onPartLoaded()
    }

    override fun onResponse(call: Call<StationDetailBean>, response: Response<StationDetailBean>) {
        try {
            val detailBean = response.body()!!
            // code is matched as a String, so a code of 200 matches "200"; other codes pass the
            // server's message to the error view.
            when (detailBean.code.toString()) {
                "200" -> {
                    val stationDetailData = detailBean.data
                    stationDetailData?.let {
                        presenter.stationDetail = it
                    } ?: presenter.view.showLoadErrorView()
                }
                else -> presenter.view.showLoadErrorView(detailBean.message)
            }
        } catch (e: Exception) {
            presenter.view.showLoadErrorView()
        } finally {
            presenter.onPartLoaded()
        }
    }
}
