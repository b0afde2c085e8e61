/*
 * Holds the request code and back flag for TruckCertificationActivity.openRectCamera so the camera
 * opens only after PermissionUtils reports the permission granted.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class RectCameraPermissionCallback implements PermissionUtils.PermissionGrantedCallback {
    final TruckCertificationActivity activity;
    final int req;
    final boolean back;

    RectCameraPermissionCallback(TruckCertificationActivity ctx, int req, boolean back) {
        this.activity = ctx;
        this.req = req;
        this.back = back;
    }

    @Override
    public void onPermissionGranted() {
        activity.openRectCamera(req, back);
    }
}
