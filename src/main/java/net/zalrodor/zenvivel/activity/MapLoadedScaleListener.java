/*
 * Once the Baidu map has finished loading, moves its scale control on the activity's map view to a
 * point built from 5 and 10 dp, each passed through DensityUtils.dip2px with the activity's
 * context.
 */
package net.zalrodor.zenvivel.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;

import net.zalrodor.zenvivel.utils.DensityUtils;

class MapLoadedScaleListener implements BaiduMap.OnMapLoadedCallback {
    final StationMapModeActivity activity;

    MapLoadedScaleListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        // 移动百度地图的标尺
        int paddingX = DensityUtils.dip2px(this.activity.activityContext, 5.0F);
        int paddingY = DensityUtils.dip2px(this.activity.activityContext, 10.0F);
        Point desPoint = new Point(paddingX, paddingY);
        this.activity.mapView.setScaleControlPosition(desPoint);
    }
}
