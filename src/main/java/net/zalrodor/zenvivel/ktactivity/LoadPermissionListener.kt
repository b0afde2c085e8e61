/*
 * Once permission is granted, reads the device UUID through PermissionUtils and registers the
 * device with it through KLoadActivity.callRegisterDevice.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

class LoadPermissionListener(private val loadActivity: KLoadActivity) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        val phoneSerialNumber = PermissionUtils.getDeviceUuid(loadActivity)
        KLoadActivity.callRegisterDevice(loadActivity, phoneSerialNumber)
    }
}
