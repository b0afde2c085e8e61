/*
 * Once a Baidu location fix arrives, stores it on KScanWindowActivity and then asks for
 * READ_PHONE_STATE with request code 1 and a rationale message, handing the result to
 * LocationPermissionCallback.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import com.baidu.location.BDLocation
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.utils.PermissionUtils

class ScanWindowLocationListener(internal val activity: KScanWindowActivity) : LocationManager2.LocationCallback() {

    override fun onLocationDone(location: BDLocation) {
        activity.location = location
        val PERMISSIONS_PHONE_STATE = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )
        PermissionUtils.requestPermissions(
            activity,
            PERMISSIONS_PHONE_STATE,
            1,
            "需要获取手机状态信息",
            LocationPermissionCallback(this)
        )
    }
}
