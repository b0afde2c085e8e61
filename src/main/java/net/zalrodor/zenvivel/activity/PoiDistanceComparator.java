package net.zalrodor.zenvivel.activity;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Comparator;

/**
 * Orders POIs nearest first by their integer distance: 30 against 50 gives -20, so the 30 comes
 * first.
 */
class PoiDistanceComparator implements Comparator<PoiInfo> {
    final NearbyLocationListener locationCallback;

    PoiDistanceComparator(NearbyLocationListener callbackInstance){
        this.locationCallback = callbackInstance;
    }
    @Override
    public int compare(PoiInfo first, PoiInfo second) {
        return first.getDistance()-second.getDistance();
    }
}
