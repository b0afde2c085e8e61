/*
 * Two entry points for route guidance. openBaiduMap hands a driving route to an installed Baidu
 * Map app through an intent URI. planRoute shows a cancellable progress dialog, asks
 * LocationManager2 for one fix, and lets NavigationLocationCallback open the in-app navigation
 * screen. The dialog is kept in a static field so that callback can dismiss it later.
 */
package net.zalrodor.zenvivel.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;

import net.zalrodor.zenvivel.widget.ProgressDialogs;

/**
 * 地图路线规划，路线规划分为两步：
 * 1. 获取当前位置
 * 2. 打开导航页，规划路线
 */
public class MapNavigator {
    private static final String TAG = "MapUtils";
    /**
     * Shared with NavigationLocationCallback; each planRoute call replaces it, so only the latest
     * dialog is reachable here.
     */
    static Dialog progressDialog;

    private MapNavigator() {
    }

    /**
     * 打开百度地图
     */
    public static void openBaiduMap(Context context, String phoneLat, String phoneLong) {
        // A reported version of 0 is treated as no usable client, and the method returns without
        // starting anything.
        if (OpenClientUtil.getBaiduMapVersion(context) == 0) {
            return;
        }
        // 跳出百度地图，规划到终点的驾车路线
        String mapUri = "intent://map/direction?" +
                "destination=latlng:" + phoneLat + "," + phoneLong +
                "|" +
                "&mode=driving" +
                "&src=ejy" +
                "#Intent;scheme=bdapp;" +
                "package=com.baidu.BaiduMap;" +
                "end";
        Logger.d(TAG, "mapUri" + mapUri);
        try {
            Intent intent = Intent.parseUri(mapUri, 0);
            // NEW_TASK lets a non-activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 规划路线
     */
    public static void planRoute(Activity activity, BDLocation destination) {
        NavigationLocationCallback callback = new NavigationLocationCallback(activity, destination);
        progressDialog = ProgressDialogs.createLoadingDialog(
                activity, "正在规划路线...", true,
                new LocationCancelListener(activity, callback)
        );
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        LocationManager2.getInstance(activity)
                .requestLocation(callback);
    }
}
