/*
 * Turns the coordinates returned for a chosen city into the home screen's location. They are saved
 * as strings under "latitude" and "longitude", set as a BDLocation on HomePresenter, and then the
 * view is told the switch to cityName succeeded.
 */
package net.zalrodor.zenvivel.callback

import com.baidu.location.BDLocation
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.utils.SpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwitchCityCallback2 internal constructor(private val presenter: HomePresenter, private val cityName: String) : Callback<SwitchCityBean> {
    override fun onFailure(call: Call<SwitchCityBean>, t: Throwable) {
        // A network failure shows the throwable's text, while failures inside onResponse are only
        // logged.
        presenter.view.showError(t.toString())
    }

    override fun onResponse(call: Call<SwitchCityBean>, response: Response<SwitchCityBean>) {
        try {
            val responseBody = response.body()!!
            val location = responseBody.result.location
            // A null location ends the callback silently: nothing is saved and the view is not
            // notified.
            if (location != null) {
                //纬度
                SpUtils.put(presenter.activity, "latitude", location.lat.toString())
                //经度
                SpUtils.put(presenter.activity, "longitude", location.lng.toString())

                val bdLocation = BDLocation()
                bdLocation.latitude = location.lat
                bdLocation.longitude = location.lng

                // location and dataReady are set before getSwitchCitySuccess, so the presenter is
                // already updated when the view reacts.
                presenter.location = bdLocation
                presenter.dataReady = true
                presenter.view.getSwitchCitySuccess(cityName)
            }
        } catch (e: Exception) {
            Logger.d("切换城市：$e")
        }
    }

}
