package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class LocationPermissionCallback(gpsInstance: ScanWindowLocationListener) : PermissionUtils.PermissionGrantedCallback {

    val gpsInstance = gpsInstance;
    override fun onPermissionGranted() {
        // The device id is stored first because the query below reads it back. getLocation must be
        // non-null here, or !! throws. Longitude is passed before latitude.
        gpsInstance.activity.deviceId = PermissionUtils.getDeviceUuid(KScanWindowActivity.getContext(gpsInstance.activity))
        KScanWindowActivity.queryStationStatic(gpsInstance.activity, gpsInstance.activity.deviceId,
                gpsInstance.activity.location!!
                        .longitude.toString(), gpsInstance.activity.location!!
                .latitude.toString(), "1")
    }
}
