/*
 * Location callback that finishes the upload started by RecodeUserInfoBroadcastReceiver. It adds
 * coordinates, device id and source to the receiver's shared map, then calls uploadUserInfo. A
 * null location means nothing is sent.
 */
package net.zalrodor.zenvivel.receiver;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2;

class RecodeLocationListener extends LocationManager2.LocationCallback {
    final RecodeUserInfoBroadcastReceiver receiver;

    RecodeLocationListener(RecodeUserInfoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onLocationDone(BDLocation location) {
        if (location != null) {
            receiver.params.put("latitude", location.getLatitude() + "");
            receiver.params.put("longitude", location.getLongitude() + "");
            // A null id becomes the text "null" through concatenation.
            receiver.params.put("imei", receiver.imei + "");
            receiver.params.put("source", receiver.source);
            receiver.uploadUserInfo(receiver.params);
        }
    }

}
