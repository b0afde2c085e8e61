/*
 * Handles a Baidu location fix for the station list. The fix and its city go into the
 * StationListPresenter, the city and the coordinates are saved through SpUtils, and station
 * loading then starts with code 0. A null fix shows the no-GPS view instead and loads nothing.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.baidu.location.BDLocation
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils

class HomeLocationListener(val presenter: StationListPresenter) : LocationManager2.LocationCallback() {

   override fun onLocationDone(location : BDLocation?){
       if (location != null) {
           StationListPresenter.writeLocation(this.presenter, location)
           if (location.address != null) {
               StationListPresenter.writeCityName(this.presenter,location.address.city)
               // The city was just written into the presenter and is read back here; an empty city
               // leaves the saved "current_city_name" unchanged.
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
               // The coordinates are saved as decimal strings before loading starts.
               StationListPresenter.invokeLoadStationsStatic(presenter,0)
           }
       } else {
           this.presenter.view.showNoGpsView()
       }
    }
}
