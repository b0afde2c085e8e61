/*
 * Permission callback that, once the permission is granted, refreshes the station map's location
 * and stations, passing along the show flag captured at construction.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class LocationPermissionCallback implements PermissionUtils.PermissionGrantedCallback {
    // 委托定位回调
    final StationMapModeActivity activity;
    final boolean show;

    LocationPermissionCallback(StationMapModeActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onPermissionGranted() {
        this.activity.refreshLocationAndStations(this.show);
    }
}
