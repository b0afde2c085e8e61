/*
 * Finishes showing the station panel once heights can be measured. computePanelHeights must run
 * first because baseInfoHeight feeds the boundary handed to the scroll view before the panel
 * animates in.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.orhanobut.logger.Logger;

class StationMapLayoutRunnable implements Runnable {
    final StationMapModeActivity activity;

    StationMapLayoutRunnable(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.computePanelHeights();
        Logger.d("测量基础高度完成");
        Logger.d("setScrollViewListener==bottomPanle.getY():" + activity.mapCoverLayout.getY());
        Logger.d("测量基础高度完成");
        activity.penetrateScrollView.setVisibility(View.VISIBLE);
        activity.scrollToTopButton.setVisibility(View.VISIBLE);
        // The value is the screen height left after the base info area and the status bar; for
        // example, 1920 - 400 - 60 gives 1460.
        activity.penetrateScrollView.setCanClickView(activity.screenHeight - activity.baseInfoHeight - activity.statusBarHeight);
        activity.penetrateScrollView.startAnimation(activity.panelEnterAnimation);
    }
}
