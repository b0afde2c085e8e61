/*
 * Forwards the PenetrateScrollView's bottom scroll-down event to StationMapModeActivity, calling
 * its hideStationPanel each time the event fires.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.myview.PenetrateScrollView;

class StationMapBottomListener implements PenetrateScrollView.OnBottomScrollDownListener {
    final StationMapModeActivity activity;

    StationMapBottomListener(StationMapModeActivity stationMapModeActivity) {
        this.activity = stationMapModeActivity;
    }

    @Override
    public void onBottomScrollDown() {
        this.activity.hideStationPanel();
    }
}
