/*
 * Map tap handler for the station map screen that closes the station panel in up to two taps.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class StationMapClickListener implements BaiduMap.OnMapClickListener {
    final StationMapModeActivity activity;

    StationMapClickListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // If the panel is already at its top, the tap hides it; otherwise this tap only scrolls it
        // back up, and a later tap hides it.
        if (activity.penetrateScrollView.getScrollY() == 0) {
            activity.hideStationPanel();
        } else {
            activity.penetrateScrollView.fullScroll(View.FOCUS_UP);
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps to the map's default handling.
        return false;
    }
}
