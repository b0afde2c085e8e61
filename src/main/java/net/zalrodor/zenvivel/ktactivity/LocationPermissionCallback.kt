package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class LocationPermissionCallback(gpsInstance: ScanWindowLocationListener) : PermissionUtils.PermissionGrantedCallback {

    val gpsInstance = gpsInstance;
    override fun onPermissionGranted() {
        // The device id is stored first because the query below reads it back. getLocation must be
        // non-null here, or !! throws. Longitude is passed before latitude.
        KScanWindowActivity.setDeviceId(gpsInstance.activity, PermissionUtils.getDeviceUuid(KScanWindowActivity.getContext(gpsInstance.activity)))
        KScanWindowActivity.queryStationStatic(gpsInstance.activity, KScanWindowActivity.getDeviceId(gpsInstance.activity),
                KScanWindowActivity.getLocation(gpsInstance.activity)!!
                        .longitude.toString(), KScanWindowActivity.getLocation(gpsInstance.activity)!!
                .latitude.toString(), "1")
    }
}
