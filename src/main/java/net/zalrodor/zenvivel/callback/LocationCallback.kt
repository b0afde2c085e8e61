/*
 * Receives the Baidu location result for the home screen. A non-null location is stored on
 * HomePresenter, and its city is saved to preferences. Only a GPS or network fix then saves the
 * coordinates and starts the home data requests. A null location shows the location dialog and the
 * no-GPS view instead.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils

class LocationCallback internal constructor(private val presenter: HomePresenter, private val activity: FragmentActivity, private val cityName:String):LocationManager2.LocationCallback(){
    override fun onLocationDone(location: BDLocation?) {
        if (location != null) {
            presenter.location = location
            if (location.address != null) {
                // If address is null, presenter.cityName keeps its earlier value, and that value
                // is still written to preferences below.
                presenter.cityName = location.address.city
            }

            SpUtils.put(activity, "current_city_name",
                    presenter.cityName)
            val latitude = location.latitude
            val longitude = location.longitude
            val locType = location.locType
            // Any other locType stops here after the city is saved, so no coordinates are stored
            // and none of the requests below run.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation) {
                presenter.view.showToast("获取定位失败，请重试")
                return
            }
            SpUtils.put(activity, "latitude", latitude.toString())
            SpUtils.put(activity, "longitude", longitude.toString())
            Logger.d("获取定位成功")
            // The city passed to this callback's constructor is sent here, not the city just read
            // from the location.
            presenter.requestFrequentOilData(cityName)
            presenter.requestBanners()
            presenter.requestHomeOperation()
            presenter.requestNewUserState()
            presenter.requestCertificationStatus()
            presenter.requestActivityImage()

        } else {
            presenter.showLocationDialog()
            presenter.view.showNoGpsView()
        }

    }

}
