/*
 * Handles a Baidu location fix the same way as HomeLocationListener, except that the station load
 * it starts receives the resultCode given at construction instead of 0. The fix and its city are
 * stored in the StationListPresenter, the city and the coordinates are saved through SpUtils, and
 * a null fix shows the no-GPS view.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.baidu.location.BDLocation
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils

class HomeLocationWithCodeListener(val presenter: StationListPresenter, val resultCode : Int) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation?) {
        if (location != null) {
            StationListPresenter.writeLocation(this.presenter, location)
            if (location.address != null) {
                StationListPresenter.writeCityName(this.presenter, location.address.city)
                // TextUtils.isEmpty treats a null city as empty, so either case skips saving and
                // the previously saved city name stays.
                if (!TextUtils.isEmpty(StationListPresenter.readCityName(this.presenter))) {
                    SpUtils.put(this.presenter.activity, "current_city_name", StationListPresenter.readCityName(this.presenter))
                }
            }
            val lat = location.latitude
            val lon = location.longitude
            if (TextUtils.isEmpty(lat.toString()) || TextUtils.isEmpty(lon.toString())) {
                this.presenter.view.showError("获取定位失败，请重试")
            } else {
                SpUtils.put(this.presenter.activity, "latitude", lat.toString())
                SpUtils.put(this.presenter.activity, "longitude", lon.toString())
                Logger.d("获取定位成功")
                // resultCode is passed through unchanged, and this listener does not interpret it.
                StationListPresenter.invokeLoadStationsStatic(presenter, resultCode)
            }
        } else {
            this.presenter.view.showNoGpsView()
        }
    }

}
