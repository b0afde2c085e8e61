/*
 * Handles the home station list response. Code 666 shows a relogin dialog and any other non-200
 * code shows a toast. In every case the data is stored on HomePresenter and the splash and ad
 * requests are chained with the user's car type. runRequestFinished is called only from onFailure
 * and the exception path.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.HomeStationListData
import net.zalrodor.zenvivel.utils.SchemeRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationListCallback2 internal constructor(private val presenter: HomePresenter) : Callback<HomeStationListData> {

    override fun onFailure(call: Call<HomeStationListData>, t: Throwable) {
        presenter.view.showToast(t.toString())
        presenter.runRequestFinished()


    }

    override fun onResponse(call: Call<HomeStationListData>, response: Response<HomeStationListData>) {
        Logger.d("油站列表请求结果："+response.code())
        try {
            val data = response.body() as HomeStationListData
            val code = data.code
            if (code == "666") {
                SchemeRouter.showReloginDialog(presenter.activity, data.message)
            } else if (code != "200") {
                presenter.view.showToast(data.message ?: "首页列表获取失败")
            }
            // The data is stored even after an error code, so stationList may be null here.
            presenter.stationList = data.data
            // The string template turns a null stationList or car type into the text "null", and
            // that text is what both ad requests receive.
            presenter.requestSplashAd("${presenter.stationList?.userCarType}")
            presenter.requestBlackAd("${presenter.stationList?.userCarType}")
        } catch (e: Exception) {
            presenter.view.showToast("数据异常稍后重试")
            presenter.runRequestFinished()
        }
    }
}
