/*
 * On each location fix, stores it on the map-mode activity and queries stations near that fix.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.location.BDLocation

import net.zalrodor.zenvivel.map.LocationManager2

class StationLocationListener(private val activity: KStationMapModeActivity) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation) {
        KStationMapModeActivity.setCurrentLocation(activity, location)
        // Throws a NullPointerException when the station detail or its QR code is null, so no
        // query is sent.
        KStationMapModeActivity.queryOilStation(activity, KStationMapModeActivity.getStationDetail(activity)?.let { it.stationQRCode }?: throw NullPointerException(), location.longitude.toString(), location.latitude.toString(), "4")
    }


}
