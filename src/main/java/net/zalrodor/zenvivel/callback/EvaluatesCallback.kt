/*
 * Delivers a station's evaluations to the view and folds every other outcome into
 * showStationEvaluate(null): transport failure, a code string other than "200", null data, a null
 * body or any exception. The view therefore only sees the data or null.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluatesCallback(internal val presenter: StationDetailPresenter) : Callback<EvaluatesDataBean> {

    override fun onFailure(call: Call<EvaluatesDataBean>, t: Throwable) {
        presenter.view.showStationEvaluate(null)
    }

    override fun onResponse(call: Call<EvaluatesDataBean>, response: Response<EvaluatesDataBean>) {
        try {
            // A null body makes this cast throw, which the catch below turns into the null case.
            val bean = response.body() as EvaluatesDataBean
            if ("200" == bean.code) {
                val data = bean.data
                if (null == data) {
                    presenter.view.showStationEvaluate(null)
                    return
                }
                presenter.view.showStationEvaluate(data)
            } else {
                presenter.view.showStationEvaluate(null)
            }
        } catch (e: Exception) {
            presenter.view.showStationEvaluate(null)
        }
    }
}
