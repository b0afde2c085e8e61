/*
 * On each location fix, stores the location and its LatLng in the activity, moves the position
 * marker and the map there, then loads nearby stations with flag true.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import net.zalrodor.zenvivel.map.LocationManager2

class StationMapLocationListener(private val activity: KStationMapModeActivity) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation) {
        // A finishing activity ignores late fixes, leaving its state untouched.
        if (activity.isFinishing) return

        KStationMapModeActivity.setCurrentLocation(activity, location)
        KStationMapModeActivity.setCurrentLatLng(activity, LatLng(location.latitude, location.longitude))
        KStationMapModeActivity.accessUpdateCurrentPositionMarker(activity, KStationMapModeActivity.getCurrentLatLng(activity))
        KStationMapModeActivity.accessMoveMapTo(activity, KStationMapModeActivity.getCurrentLatLng(activity))
        KStationMapModeActivity.accessLoadNearbyStations(activity, location, true)
    }


}
