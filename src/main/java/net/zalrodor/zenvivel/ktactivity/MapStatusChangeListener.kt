/*
 * Switches station markers between labelled and unlabelled icons when a Baidu map zoom crosses
 * level 13, and it reacts only when a status change finishes. The activity supplies the markers,
 * the selected index and the last zoom level. That level is updated only while the marker list is
 * non-empty.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.orhanobut.logger.Logger

/**
 * 地图状态变化监听器
 */
class MapStatusChangeListener internal constructor(val activity: KStationMapModeActivity) : BaiduMap.OnMapStatusChangeListener {
    override fun onMapStatusChangeStart(status: MapStatus) {

    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {

    }

    override fun onMapStatusChange(status: MapStatus) {

    }

    override fun onMapStatusChangeFinish(status: MapStatus) {
        val currentZoom = status.zoom
        Logger.d("zoom:$currentZoom")
        Logger.d("lastZoomLeve:" + activity.getLastZoomLevel())
        // 地图放大时需要显示加油站标签
        if (activity.getMarkers() != null && !activity.getMarkers().isEmpty()) {
            // Only a crossing of 13 acts. Zooming from 14 to 12 strips the labels, 12 to 14
            // restores them, and 14 to 15 changes nothing. The selected marker is never touched.
            if (activity.getLastZoomLevel() > 13 && currentZoom <= 13) {
                for (i in activity.getMarkers().indices) {
                    if (i != activity.getSelectedIndex()) {
                        val marker = activity.getMarkers().get(i) as Marker
                        // 隐藏标签
                        marker.icon = activity.getNoLabelIcon()
                    }
                }
            } else if (activity.getLastZoomLevel() <= 13 && currentZoom > 13) {
                // run() is called directly, so the labels are rebuilt on this callback's thread
                // and no new thread is started.
                MarkerUpdateThread(this).run()
            }
            activity.setLastZoomLevel(currentZoom)
        }

    }
}
