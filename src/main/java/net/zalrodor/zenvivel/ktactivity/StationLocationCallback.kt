/*
 * Once a location fix arrives, saves it to preferences, hands it to the station detail activity
 * and asks the presenter to load that station's details around the new position; without a fix it
 * shows an error tip and loads nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.location.BDLocation
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.SpUtils
import java.util.HashMap

class StationLocationCallback(private val activity: KStationDetailActivity2) : LocationManager2.LocationCallback() {

    override fun onLocationDone(location: BDLocation?) {
        super.onLocationDone(location)
        if (location == null) {
            KStationDetailActivity2.showErrorTip(activity, "获取定位失败")
            return
        }
        SpUtils.put(activity, "latitude", location.latitude.toString() + "")
        SpUtils.put(activity, "longitude", location.longitude.toString() + "")
        KStationDetailActivity2.setCurrentLocation(activity, location)
        val params = HashMap<String, String>()
        // Station id and oil id are each sent twice, under a camelCase and a snake_case key, with
        // identical values.
        params["stationId"] = KStationDetailActivity2.getStationId(activity).toString()!!
        params["station_id"] = KStationDetailActivity2.getStationId(activity).toString()!!
        params["productType"] = "0"
        params["longitude"] = location.longitude.toString() + ""
        params["latitude"] = location.latitude.toString() + ""
        params["fromSource"] = KStationDetailActivity2.getFromSource(activity)
        // Falls back to "1" when no frequently used oil type was saved.
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        params["oilId"] = oilId
        params["oil_id"] = oilId
        KStationDetailActivity2.getPresenter(activity).loadStationDetail(activity, params)
    }
}
