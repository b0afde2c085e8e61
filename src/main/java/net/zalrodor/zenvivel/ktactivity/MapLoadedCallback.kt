/*
 * Places the Baidu map's scale control at 5 dp by 10 dp, in pixels, once the map has loaded.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Point
import com.baidu.mapapi.map.BaiduMap
import net.zalrodor.zenvivel.utils.DensityUtils

class MapLoadedCallback(
    private val activity: KStationMapModeActivity
) : BaiduMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        val x = DensityUtils.dpToPx(activity.mapContext, 5f)
        val y = DensityUtils.dpToPx(activity.mapContext, 10f)
        // mapView must be set by now; the !! throws if it is null.
        activity.mapView!!.setScaleControlPosition(Point(x, y))
    }
}
