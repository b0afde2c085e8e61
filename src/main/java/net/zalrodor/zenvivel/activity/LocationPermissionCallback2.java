/*
 * Runs once the location permission is granted. It copies the city from
 * scanWindow.scanWindow.location and starts queryOilStation with the stored scan result, the
 * longitude and latitude as strings, and "1".
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class LocationPermissionCallback2 implements PermissionUtils.PermissionGrantedCallback {

    final LocationPermissionListener scanWindow;

    LocationPermissionCallback2(LocationPermissionListener scanWindow) {
        this.scanWindow = scanWindow;
    }

    @Override
    public void onPermissionGranted() {
        scanWindow.scanWindow.city = scanWindow.scanWindow.location.getCity();
        scanWindow.scanWindow.queryOilStation(scanWindow.scanWindow.scanResult, String.valueOf(scanWindow.scanWindow.location.getLongitude()), String.valueOf(scanWindow.scanWindow.location.getLatitude()), String.valueOf(1));
    }
}
