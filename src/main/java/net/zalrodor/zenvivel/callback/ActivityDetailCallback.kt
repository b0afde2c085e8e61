/*
 * Forwards activity detail data from the response to the station detail view, but only when the
 * body's status is 200 and its data is non-null; failures are only printed.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.DetailActivityBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityDetailCallback(private val presenter: StationDetailPresenter) : Callback<DetailActivityBean> {
    override fun onFailure(call: Call<DetailActivityBean>, t: Throwable) {
        println("异常")
    }

    override fun onResponse(call: Call<DetailActivityBean>, response: Response<DetailActivityBean>) {

        try {
            // A null body makes this cast throw, and the empty catch drops it, so the view is not
            // updated.
            val bean = response.body() as DetailActivityBean

            if (bean.status == 200) {
                val data = bean.data ?: return
                presenter.view.showActivityData(data)
            }
        } catch (e: Exception) {

        }
    }
}
