/*
 * Once the permission request succeeds, reads the device UUID and asks the loading activity to
 * start a login session with that id.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class LoadPermissionCallback implements PermissionUtils.PermissionGrantedCallback {

    final LoadActivity loadActivity;

    LoadPermissionCallback(LoadActivity loadActivity) {
        this.loadActivity = loadActivity;
    }

    @Override
    public void onPermissionGranted() {

        final String deviceId = PermissionUtils.getDeviceUuid(loadActivity);

        loadActivity.requestLoginSession(deviceId);
    }
}
