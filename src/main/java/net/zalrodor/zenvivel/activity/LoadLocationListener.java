/*
 * Location callback for LoadActivity that saves a fix as latitude and longitude strings through
 * SpUtils and then continues the launch flow.
 */
package net.zalrodor.zenvivel.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.utils.SpUtils;

class LoadLocationListener extends LocationManager2.LocationCallback {
    final LoadActivity activity;

    LoadLocationListener(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationDone(BDLocation bdLocation) {
        if (bdLocation != null) {
            Logger.d("测试 定位成功  ");
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            Log.e("TAG", "latitude:" + latitude + "=====longitude:" + longitude);
            SpUtils.put(activity, "latitude", String.valueOf(latitude));
            SpUtils.put(activity, "longitude", String.valueOf(longitude));
        }
        // routeOnLaunch runs whether or not a location arrived, so a null result only skips
        // storing coordinates and leaves any earlier saved values.
        activity.routeOnLaunch();
    }
}
