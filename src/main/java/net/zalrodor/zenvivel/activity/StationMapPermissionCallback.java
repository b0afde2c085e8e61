/*
 * Opens navigation to the station map's stationDetail once the permission is granted. The field is
 * read at grant time, not when the callback was created.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class StationMapPermissionCallback implements PermissionUtils.PermissionGrantedCallback {
    final StationMapModeActivity activity;

    StationMapPermissionCallback(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.openNavigation(activity.stationDetail);
    }
}
