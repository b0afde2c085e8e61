/*
 * Writes a returned location fix into the shared record's one-key coordinate as
 * "longitude,latitude", such as "116.4,39.9"; null fixes are skipped.
 */
package net.zalrodor.zenvivel.utils;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2;

class OneKeyLocationListener extends LocationManager2.LocationCallback {
    @Override
    public void onLocationDone(BDLocation l) {
        if (l != null) {
            UserActionTracker.getRecord().setOneKeyCoor(l.getLongitude() + "," + l.getLatitude());
        }
    }
}
