/*
 * Once the permission check succeeds, this listener tells UpLoadOilCardPicActivity2 to open the
 * camera.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class OilCardPermissionListener implements PermissionUtils.PermissionGrantedCallback {
    final UpLoadOilCardPicActivity2 activity;

    OilCardPermissionListener(UpLoadOilCardPicActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        this.activity.openCamera();
    }
}
