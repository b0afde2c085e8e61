/*
 * Gives every station marker except the selected one a labelled icon built from the activity's
 * label layout. For each marker it writes that station's name and privilege value into the shared
 * label views, renders them to a bitmap and sets that bitmap as the icon. The station list and the
 * marker list must therefore match by index.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import net.zalrodor.zenvivel.model.stationlist.StationBean

class MarkerUpdateThread internal constructor(private val outer: MapStatusChangeListener): Thread() {
    override fun run() {
        val activity = outer.activity
        for (i in activity.getMarkers().indices) {
            // 如果不是进入地图模式点击的加油站，默认加油站需要加上标签
            if (i != activity.getSelectedIndex()) {
                val marker = activity.getMarkers().get(i) as Marker
                // 获取对应的加油站
                val stationBean = activity.getStationList()!!.get(i) as StationBean
                activity.getStationNameView()!!.text = stationBean.stationName
                activity.getPrivilegeView()!!.text = stationBean.privilegeOilValue
                // 从布局获得bitmap，并设置
                activity.setLabelIcon(BitmapDescriptorFactory.fromView(activity.getMarkerLabelView()))
                marker.setIcon(activity.getLabelIcon())
            }
        }
    }
}
