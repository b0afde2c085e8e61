/*
 * Redraws every unselected station marker in the medium style. For each index other than
 * selectedStationIndex, it fills the shared middle marker view with that station's name and
 * getPrivilegeOilValue text, snapshots the view into a bitmap and sets that bitmap as the marker
 * icon. The stations list must be index-aligned with stationMarkers and at least as long, and the
 * activity's selectedMarkerIcon field is reused as scratch.
 */
package net.zalrodor.zenvivel.activity;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;

import net.zalrodor.zenvivel.model.stationlist.StationBean;

class MarkerRefreshThread extends Thread {
    final StationMapStatusListener outer;

    MarkerRefreshThread(StationMapStatusListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        for (int i = 0; i < outer.activity.stationMarkers.size(); i++) {
            if (i != outer.activity.selectedStationIndex) {
                Marker marker = outer.activity.stationMarkers.get(i);
                StationBean station = outer.activity.stations.get(i);
                outer.activity.middleMarkerName.setText(station.getStationName());
                outer.activity.middleMarkerPrice.setText(station.getPrivilegeOilValue());
                // The texts are set before fromView because the bitmap captures whatever the view
                // shows at that moment.
                outer.activity.selectedMarkerIcon = BitmapDescriptorFactory.fromView(outer.activity.middleMarkerView);
                marker.setIcon(outer.activity.selectedMarkerIcon);
            }
        }
    }
}
