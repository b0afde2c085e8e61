/*
 * Reacts to a location fix for StationMapModeActivity. It does nothing once the activity is
 * finishing. Otherwise it stores the fix in currentLocation, even a null one. A null fix then
 * leads to a toast and a stop; a real fix moves the marker and the map to the new point and loads
 * the stations around it.
 */
package net.zalrodor.zenvivel.activity;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.map.LocationManager2;

class StationLocationListener extends LocationManager2.LocationCallback {
    final StationMapModeActivity activity;

    StationLocationListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationDone(BDLocation location) {
        if (activity.isFinishing()) {
            return;
        }
        // Stored before the null check, so a failed fix clears any earlier currentLocation.
        activity.currentLocation = location;
        if (location == null) {
            // The oil choice rolls back only when shouldSaveOil is false. The toast always shows.
            if (!activity.shouldSaveOil) {
                activity.restoreSavedOilSelection();
            }
            Toast toast = Toast.makeText(activity.activityContext, "获取定位失败请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Each successful fix replaces defaultLatLng, and the marker and the map center below both
        // use the new value.
        activity.defaultLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        activity.updateCurrentLocationMarker(activity.defaultLatLng);
        activity.centerMap(activity.defaultLatLng);
        activity.loadStationList(location, true);
    }
}
