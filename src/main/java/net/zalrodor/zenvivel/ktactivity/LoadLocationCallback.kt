/*
 * When the Baidu location service delivers a fix, stores its latitude and longitude as strings in
 * SpUtils preferences under the application context, then continues KLoadActivity's launch through
 * callRouteLaunch.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.location.BDLocation
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils

/**
 * 定位回调
 */
class LoadLocationCallback(private val activity: KLoadActivity) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation) {
        val latitude = location.latitude
        val longitude = location.longitude
        // The values are saved as text, so 31.23 becomes "31.23" and readers must parse it back.
        SpUtils.put(AppContext.getContext(), "latitude", latitude.toString() + "")
        SpUtils.put(AppContext.getContext(), "longitude", longitude.toString() + "")
        KLoadActivity.callRouteLaunch(activity)
    }
}
