/*
 * One-shot location callback for planRoute. On a fix it opens KGDNavActivity with the current
 * position as start and the given destination as end. On a failed fix (null) it closes the
 * progress dialog and shows a failure toast.
 */
package net.zalrodor.zenvivel.map;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.ktactivity.KGDNavActivity;

/**
 * 导航的定位回调
 */
class NavigationLocationCallback extends LocationManager2.LocationCallback {

    final Activity activity;
    final BDLocation destination;

    NavigationLocationCallback(Activity activity, BDLocation destination) {
        this.activity = activity;
        this.destination = destination;
    }

    @Override
    public void onLocationDone(BDLocation location) {
        // Once the activity is finishing, nothing is started or shown and the dialog is left as it
        // is.
        if (activity.isFinishing()) {
            return;
        }
        if (location == null) {
            if (MapNavigator.progressDialog != null && MapNavigator.progressDialog.isShowing()) {
                MapNavigator.progressDialog.dismiss();
            }
            Toast toast = Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        Logger.d("" + location);
        Logger.d("" + destination);
        // 跳转内置导航
        Intent intent = new Intent(activity, KGDNavActivity.class);
        intent.putExtra("point_start", location);
        intent.putExtra("point_end", destination);
        activity.startActivity(intent);
        // The dialog is closed only after the navigation activity has been started.
        MapNavigator.progressDialog.dismiss();
    }
}
