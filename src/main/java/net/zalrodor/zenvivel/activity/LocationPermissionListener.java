/*
 * Handles the location result for ScanWindow. A non-null fix is stored on the window and then
 * triggers a READ_PHONE_STATE request with request code 1 and a rationale message; the outcome
 * goes to LocationPermissionCallback2. A null result shows the window's location settings dialog
 * instead.
 */
package net.zalrodor.zenvivel.activity;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.utils.PermissionUtils;

class LocationPermissionListener extends LocationManager2.LocationCallback {
    final ScanWindow scanWindow;

    LocationPermissionListener(ScanWindow window) {
        scanWindow = window;
    }

    @Override // net.zalrodor.zenvivel.map.LocationManager2.LocationCallback
    public void onLocationDone(BDLocation location) {
        if (location != null) {
            scanWindow.location = location;
            PermissionUtils.requestPermissions(scanWindow, 
                new String[]{"android.permission.READ_PHONE_STATE"}, 
                1, 
                "需要获取手机状态信息", 
                new LocationPermissionCallback2(this));
        } else {
            scanWindow.showLocationSettingsDialog();
        }
    }
}
