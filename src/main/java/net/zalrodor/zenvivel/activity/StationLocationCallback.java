/*
 * Location result handler for the station map. A non-null fix is saved as currentLocation and used
 * to query the current station by its QR code. A null fix shows a short network-failure toast.
 */
package net.zalrodor.zenvivel.activity;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.map.LocationManager2;

class StationLocationCallback extends LocationManager2.LocationCallback {
    // 委托定位完成处理
    final StationMapModeActivity activity;

    StationLocationCallback(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationDone(BDLocation location) {
        if (location != null) {
            // Saved before the query, so currentLocation is already set when queryStationByQrcode
            // runs.
            this.activity.currentLocation = location;
            String qrId = this.activity.stationDetail.getStationQRCode();
            this.activity.queryStationByQrcode(qrId, Double.toString(location.getLongitude()),
                    Double.toString(location.getLatitude()), String.valueOf(4));
        } else {
            Toast toast = Toast.makeText(this.activity, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
