/*
 * On a plain map tap, hides the bottom panel only when the station scroll view is already at the
 * top. Otherwise the tap just scrolls that view back up, so a second tap is needed to hide the
 * panel.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.ScrollView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.PenetrateScrollView

class StationMapClickListener(private val activity: KStationMapModeActivity) : BaiduMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
        if (activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.scrollY == 0) {
            activity.hideBottomPanel()
        } else {
            activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    override fun onMapPoiClick(mapPoi: MapPoi): Boolean {
        // Returning false leaves POI taps unhandled here.
        return false
    }
}
