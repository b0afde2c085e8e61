/*
 * Once the permission is granted, reads the device UUID, stores it as the activity's phoneSerial
 * and then requests the SMS code with that same value.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class PhoneSerialPermissionListener(private val holder: CountdownClickListener) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        val uuid = PermissionUtils.getDeviceUuid(holder.activity)
        holder.activity.phoneSerial = uuid
        holder.activity.requestSmsCode(uuid)
    }
}
