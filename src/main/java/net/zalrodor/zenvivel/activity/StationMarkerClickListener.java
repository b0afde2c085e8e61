/*
 * Handles taps on station markers. It checks that markers and stations line up, restyles the
 * previously selected marker, highlights the tapped one, starts a driving route search from
 * defaultLatLng to the station and shows the station details. selectedStationIndex,
 * selectedStation and the marker icon fields on the activity hold the shared selection state.
 * Every path returns true, so the tap is always reported as consumed.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.model.stationlist.StationBean;
import net.zalrodor.zenvivel.utils.DensityUtils;

class StationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final StationMapModeActivity activity;

    StationMarkerClickListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //先判空
        if (activity.stationMarkers == null || activity.stationMarkers.isEmpty() || activity.stations == null || activity.stations.isEmpty()) {
            // Empty or missing lists consume the tap with no change.
            return true;
        }

        Logger.d("mStationMarkers.size():" + activity.stationMarkers.size());
        Logger.d("stationList.size():" + activity.stations.size());

        //数量对不上
        if (activity.stationMarkers.size() != activity.stations.size()) {
            // The lookup below assumes marker i belongs to station i, so a size mismatch aborts.
            return true;
        }

        //未找到该marker
        int clickPosition = activity.stationMarkers.indexOf(marker);
        // indexOf returns -1 for a marker not in the list, such as one added elsewhere on the map.
        if (clickPosition == -1) {
            return true;
        }

        Logger.d("clickPosition:" + clickPosition);

        //如果是选中的同一个marker
        if (activity.selectedStationIndex == clickPosition) {
            // Tapping the current selection only brings the panel and the top button back.
            activity.penetrateScrollView.setVisibility(View.VISIBLE);
            activity.scrollToTopButton.setVisibility(View.VISIBLE);
            return true;
        } else {
            //显示上一个选中的为图标模式
            if (activity.selectedStationIndex >= 0) {
                //当前地图层级小于等于13
                if (activity.baiduMap.getMapStatus().zoom <= 13) {
                    // A negative index means nothing was selected yet, so no old marker is
                    // restyled. At zoom 13 or less, the old marker goes back to the small view
                    // anchored at smallMarkerScale. Above 13, it gets the medium view with its
                    // name and price, matching what StationMapStatusListener gives unselected
                    // markers at that zoom.
                    int oldSelectedIndex = activity.selectedStationIndex;
                    Marker oldMarker = activity.stationMarkers.get(oldSelectedIndex);
                    activity.selectedMarkerIcon = BitmapDescriptorFactory.fromView(activity.smallMarkerView);
                    oldMarker.setIcon(activity.selectedMarkerIcon);
                    oldMarker.setAnchor(0.5f, activity.smallMarkerScale);
                } else {
                    int oldSelectedIndex = activity.selectedStationIndex;
                    Marker oldMarker = activity.stationMarkers.get(oldSelectedIndex);
                    //显示上一个选中的为中模式
                    StationBean oldStation = activity.stations.get(oldSelectedIndex);

                    activity.middleMarkerName.setText(oldStation.getStationName());
                    activity.middleMarkerPrice.setText(oldStation.getPrivilegeOilValue());
                    activity.selectedMarkerIcon = BitmapDescriptorFactory.fromView(activity.middleMarkerView);
                    oldMarker.setIcon(activity.selectedMarkerIcon);
                    oldMarker.setAnchor(0.5f, activity.normalMarkerScale);
                }
            }

            //当前点击的marker换为选中图标
            activity.selectedStationIndex = clickPosition;
            // The new index is stored before the views are filled, so the zoom listener skips this
            // marker from now on.
            activity.selectedStation = activity.stations.get(activity.selectedStationIndex);
            activity.selectedMarkerName.setText(activity.selectedStation.getStationName());
            activity.selectedMarkerPrice.setText(activity.selectedStation.getPrivilegeOilValue());
            activity.highlightMarkerIcon = BitmapDescriptorFactory.fromView(activity.selectedMarkerView);
            // lastMarkerIndex holds the selected view's measured height in pixels, and mapScale
            // divides a 52dp offset by it to get the vertical anchor. For example, if dp2px gives
            // 156 px for 52dp and the view is 208 px tall, the anchor is 0.75.
            activity.lastMarkerIndex = activity.selectedMarkerView.getMeasuredHeight();
            activity.mapScale = DensityUtils.dp2px(activity.activityContext, 52f) / (float) (activity.lastMarkerIndex);
            marker.setIcon(activity.highlightMarkerIcon);
            marker.setAnchor(0.5f, activity.mapScale);


            // The search object is created once and reused; the listener is set again on each tap,
            // and route results go to the activity.
            if (activity.routePlanSearch == null) {
                activity.routePlanSearch = RoutePlanSearch.newInstance();
            }
            activity.routePlanSearch.setOnGetRoutePlanResultListener(activity);
            PlanNode stNode = PlanNode.withLocation(activity.defaultLatLng);
            // Station coordinates are strings, so a non-numeric latitude or longitude makes
            // parseDouble throw here.
            PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(activity.selectedStation.getLatitude()),
                    Double.parseDouble(activity.selectedStation.getLongitude())));
            Logger.d("开启路线检索服务");
            activity.routePlanSearch.drivingSearch((new DrivingRoutePlanOption().from(stNode).to(enNode)));

            // The panel is hidden and scrolled to zero before showStation, so it starts from its
            // top position when shown again.
            activity.penetrateScrollView.setVisibility(View.GONE);
            activity.penetrateScrollView.scrollTo(0, 0);
            activity.scrollToTopButton.setVisibility(View.GONE);
            activity.showStation();
            return true;
        }
    }
}
