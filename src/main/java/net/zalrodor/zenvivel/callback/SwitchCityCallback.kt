/*
 * Handles the city lookup started by StationListPresenter.switchCity: the returned coordinates
 * become the stored position, and the station list is then reloaded for the kept page.
 */
package net.zalrodor.zenvivel.callback

import com.baidu.location.BDLocation
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwitchCityCallback(private val presenter: StationListPresenter,
                         private val pageNum: Int): Callback<SwitchCityBean> {
    override fun onFailure(call: Call<SwitchCityBean>, t: Throwable) {
        presenter.view.showToast(t.toString())
    }

    override fun onResponse(call: Call<SwitchCityBean>, response: Response<SwitchCityBean>) {
        try {
            val switchCityBean = response.body()

            // A null body throws here and is only logged; a null location skips everything and
            // leaves the old position in place.
            val location = switchCityBean!!.result.location
            if (location != null) {
                // Starting the counter at 1 means onRequestCompleted reaches the view after two
                // more completions instead of three.
                presenter.completedRequests = 1
                // Stored as strings because the presenter's request builders read latitude and
                // longitude back from SpUtils as String.
                SpUtils.put(presenter.activity, "latitude", location.lat.toString())
                SpUtils.put(presenter.activity, "longitude", location.lng.toString())
                val bdLocation = BDLocation()
                bdLocation.latitude = location.lat
                bdLocation.longitude = location.lng
                presenter.location = bdLocation
                presenter.hasAdvert = true
                presenter.loadStationsByType(pageNum)
            }
        } catch (e: Exception) {
            Logger.d("切换城市：" + e)
        }
    }
}
