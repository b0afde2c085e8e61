/*
 * Tells the station detail view that an activity share succeeded when the body reports status 200;
 * other statuses and network failures give no feedback, and exceptions are only printed.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.CommonBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 分享结果
 */
class ShareResultCallback(private val presenter: StationDetailPresenter) : Callback<CommonBean> {
    override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
        try {
            val bean = response.body() as CommonBean
            if (bean.status == 200) {
                presenter.view.showActivityShareSuccess()
            }
        } catch (e: Exception) {
            println("e$e")
        }
    }

    override fun onFailure(call: Call<CommonBean>, t: Throwable) {

    }
}
