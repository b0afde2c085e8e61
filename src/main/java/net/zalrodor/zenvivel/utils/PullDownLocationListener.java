package net.zalrodor.zenvivel.utils;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2.LocationCallback;

class PullDownLocationListener extends LocationCallback {

    @Override
    public void onLocationDone(BDLocation location) {
        // Stores "longitude,latitude", longitude first. A null location leaves the record
        // unchanged.
        if (location!=null){
            UserActionTracker.getRecord().setPullDownCoor(location.getLongitude() + "," + location.getLatitude());
        }
    }
}
