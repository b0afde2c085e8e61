package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class LocationPermissionCallback(gpsInstance: ScanWindowLocationListener) : PermissionUtils.PermissionGrantedCallback {

    val gpsInstance = gpsInstance;
    override fun onPermissionGranted() {
        // The device id is stored first, as the screen itself does before its query. location must be
        // non-null here, or !! throws. Longitude is passed before latitude.
        gpsInstance.activity.deviceId = PermissionUtils.getDeviceUuid(gpsInstance.activity)
        gpsInstance.activity.queryStation(gpsInstance.activity.scanResult,
                gpsInstance.activity.location!!
                        .longitude.toString(), gpsInstance.activity.location!!
                .latitude.toString(), "1")
    }
}
