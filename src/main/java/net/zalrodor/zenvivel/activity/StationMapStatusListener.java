/*
 * Switches unselected station markers between small and medium icons when a finished zoom crosses
 * level 13, and leaves the selected marker as it is. Only onMapStatusChangeFinish acts; the other
 * callbacks are empty.
 */
package net.zalrodor.zenvivel.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.orhanobut.logger.Logger;

class StationMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final StationMapModeActivity activity;

    StationMapStatusListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        float newLeve = mapStatus.zoom; //获取到地图的缩放级别
        Logger.d("zoom:" + newLeve);
        Logger.d("lastZoomLeve:" + activity.currentZoom);
        // currentZoom is updated only while markers exist, so with no markers the old level stays
        // and the next crossing is measured from it.
        if (activity.stationMarkers != null && !activity.stationMarkers.isEmpty()) {
            //地图缩放级别方法改变
            if (activity.currentZoom > 13 && newLeve <= 13) {
                // Zooming from 14 to 12 crosses downward and gives small icons; 14 to 13.5 crosses
                // nothing and changes no icons.
                for (int i = 0; i < activity.stationMarkers.size(); i++) {
                    if (i != activity.selectedStationIndex) {
                        Marker marker = activity.stationMarkers.get(i);
                        marker.setIcon(activity.smallMarkerIcon);
                    }
                }

            }
            //地图缩放级别方法改变
            else if (activity.currentZoom <= 13 && newLeve > 13) {
                // Because run() is called directly, the medium icons are drawn on this callback's
                // thread before currentZoom is stored.
                new MarkerRefreshThread(this).run();
            }
            activity.currentZoom = newLeve;
        }

    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }
}
