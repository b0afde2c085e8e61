/*
 * Map touch listener for StationMapModeActivity whose onTouch ignores every event, so map touches
 * get no extra handling here.
 */
package net.zalrodor.zenvivel.activity;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

class StationMapTouchListener implements BaiduMap.OnMapTouchListener {
    final StationMapModeActivity activity;

    StationMapTouchListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }
}
