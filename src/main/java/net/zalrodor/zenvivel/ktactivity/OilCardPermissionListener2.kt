/*
 * Once the permission request succeeds, opens the camera on KUpLoadOilCardPicActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class OilCardPermissionListener2 (private val activity: KUpLoadOilCardPicActivity) :
    PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        activity.openCamera()
    }

}
