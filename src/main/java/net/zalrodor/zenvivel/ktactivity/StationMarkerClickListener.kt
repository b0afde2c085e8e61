/*
 * Handles taps on station markers in map mode. A tap is matched to a station by the marker's index
 * in mStationMarkers, and that index must line up with stationList position for position. The
 * previously selected marker gets its plain or selected icon back and the tapped marker gets the
 * bottom icon. A driving route from currentLatLng to the station is then requested, with the
 * activity receiving the result. Every path returns true, consuming the tap.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.stationlist.StationBean
import net.zalrodor.zenvivel.myview.PenetrateScrollView
import net.zalrodor.zenvivel.utils.DensityUtils

internal class StationMarkerClickListener(private val activity: KStationMapModeActivity) : BaiduMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // Empty lists, a size mismatch or an unknown marker end the handler without changing the
        // selection, because one index is used for both lists.
        if (activity.mStationMarkers.isEmpty()
            || activity.stationList == null || activity.stationList!!.isEmpty()) {
            return true
        }
        Logger.d("mStationMarkers.size():" + activity.mStationMarkers.size)
        Logger.d("stationList.size():" + activity.stationList!!.size)
        if (activity.mStationMarkers.size != activity.stationList!!.size) {
            return true
        }
        val clickPosition = activity.mStationMarkers.indexOf(marker)
        if (clickPosition == -1) {
            return true
        }
        Logger.d("clickPosition:$clickPosition")

        if (activity.selectedIndex == clickPosition) { // 重复点击同一个 Marker，只重新显示 scrollView 和关闭按钮
            activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.closeBottomBtn)!!.visibility = View.VISIBLE
            return true
        }
        // Zoom decides how the previous marker is restored. At zoom 13 or below, markerBitmap is
        // rebuilt from markerView. Above 13, it is rebuilt from selectedMarkerView after refilling
        // that view's name and oil text with the previous station. A negative selectedIndex,
        // meaning nothing was selected yet, skips both branches.
        if (activity.selectedIndex >= 0 && activity.baiduMap!!.mapStatus.zoom <= 13) {
            val preMarker = activity.mStationMarkers[activity.selectedIndex]
            activity.markerBitmap = BitmapDescriptorFactory.fromView(activity.markerView)
            preMarker.icon = activity.markerIcon
            preMarker.setAnchor(0.5f, activity.markerAnchorY)
        } else if (activity.selectedIndex >= 0) {
            val preMarker = activity.mStationMarkers[activity.selectedIndex]
            val preStation = activity.stationList!![activity.selectedIndex] as StationBean
            activity.stationNameView!!.text = preStation.stationName
            activity.oilValueView!!.text = preStation.privilegeOilValue
            activity.markerBitmap = BitmapDescriptorFactory.fromView(activity.selectedMarkerView)
            preMarker.icon = activity.markerIcon
            preMarker.setAnchor(0.5f, activity.selectedAnchorY)
        }
        activity.selectedIndex = clickPosition
        // selectedIndex must be updated first, because the station is read at that index.
        activity.selectedStation = activity.stationList!![activity.selectedIndex] as StationBean
        activity.bottomNameView!!.text = activity.selectedStation!!.stationName
        activity.bottomOilView!!.text = activity.selectedStation!!.privilegeOilValue
        // bottomView is filled with the new station's name and oil value just before being turned
        // into the bitmap, so the marker shows the tapped station.
        activity.bottomMarkerBitmap = BitmapDescriptorFactory.fromView(activity.bottomView)
        activity.bottomHeight = activity.bottomView!!.measuredHeight
        activity.bottomOffsetRatio = DensityUtils.dp2px(activity.context, 52).toFloat() / activity.density
        marker.icon = activity.bottomMarkerIcon
        marker.setAnchor(0.5f, activity.bottomAnchorY)
        // The search object is created once and reused, while the result listener is set again on
        // every tap.
        if (activity.routePlanSearch == null) {
            activity.routePlanSearch = RoutePlanSearch.newInstance()
        }
        activity.routePlanSearch!!.setOnGetRoutePlanResultListener(activity)
        val preNode = PlanNode.withLocation(activity.currentLatLng)
        // The station's latitude and longitude are parsed from strings; a null or non-numeric
        // value throws here, after the selection and icons above have already changed.
        val nextNode = PlanNode.withLocation(LatLng(java.lang.Double.parseDouble(activity.selectedStation!!.latitude),
            java.lang.Double.parseDouble(activity.selectedStation!!.longitude)))
        Logger.d("开启路线检索服务")
        activity.routePlanSearch!!.drivingSearch(DrivingRoutePlanOption().from(preNode).to(nextNode))
        // A new selection hides the scroll view and close button, the reverse of the repeat-tap
        // branch, which shows them again.
        activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.visibility = View.GONE

        // 重置 scrollView 的滚动位置
        activity.findViewById<PenetrateScrollView>(R.id.scrollView)!!.scrollTo(0, 0)
        activity.findViewById<ImageView>(R.id.closeBottomBtn)!!.visibility = View.GONE
        activity.resetMarkerState()
        return true
    }
}
