/*
 * Updates StationMapModeActivity on every scroll of the station panel. It sets the view's
 * clickable region, the visibility of the base-info and promo containers, the overlay alpha, the
 * slide of the station list panel and the content margin. Each value is derived from the scroll
 * offset y, together with DEFAULT_MARKER_OFFSET or the cover layout's position.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.myview.PenetrateScrollView;
import net.zalrodor.zenvivel.utils.DensityUtils;

/**
 * 地图加油站滚动监听.
 */
class StationMapScrollListener implements PenetrateScrollView.ScrollViewListener {

    final StationMapModeActivity activity;

    StationMapScrollListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(PenetrateScrollView penetrateScrollView, int x, int y, int oldX, int oldY) {
        Logger.d("y=====:" + y);
        Logger.d("setScrollViewListener==bottomPanle.getY():" + activity.mapCoverLayout.getY());
        // The value passed on is the cover layout's y minus the scroll offset, so it shrinks as
        // the content scrolls up.
        penetrateScrollView.setCanClickView((int)
                (activity.mapCoverLayout.getY() - y));
        if (y > 0) {
            activity.baseInfoContainer.setVisibility(View.GONE);
        } else {
            activity.baseInfoContainer.setVisibility(View.VISIBLE);
        }
        int alpha = 0;
        // Alpha grows by one per pixel past DEFAULT_MARKER_OFFSET and is capped at 150. With an
        // offset of 200 and y of 260, alpha is 60.
        if (y > activity.DEFAULT_MARKER_OFFSET) {
            alpha = y - activity.DEFAULT_MARKER_OFFSET;
            if (y - activity.DEFAULT_MARKER_OFFSET > 150) {
                alpha = 150;
            }
            Logger.d("设置透明度" + alpha);
            activity.overlayView.getBackground().setAlpha(alpha);
        }
        if (activity.mapCoverLayout.getTop() - y <= 0) {
            activity.promoContainer.setVisibility(View.VISIBLE);
        } else {
            activity.promoContainer.setVisibility(View.GONE);
        }
        // Below 100 the overlay is forced fully transparent, overriding any alpha set above.
        if (y < 100) {
            Logger.d("设置透明度" + alpha);
            activity.overlayView.getBackground().setAlpha(0);
        }
        int panelHeight = activity.stationListPanel.getHeight();
        int markerOffset = activity.DEFAULT_MARKER_OFFSET;
        // autoRefresh is cleared when the panel slides up and set again when it slides back.
        // Because of this, each 150 ms animation starts once per crossing of the offset, not on
        // every event. A y equal to the offset moves nothing.
        if (y > markerOffset && activity.autoRefresh) {
            activity.stationListPanel.animate().translationY(-(panelHeight + 10)).setDuration(150).start();
            activity.autoRefresh = false;
        }
        if (y < markerOffset && !activity.autoRefresh) {
            activity.stationListPanel.animate().translationY(0.0f).setDuration(150).start();
            activity.autoRefresh = true;
        }

        //基础边距
        int dp8 = DensityUtils.dp2px(activity, 8.0f);
        if (y >= 100) {
            activity.setScrollContentMargin(dp8);
        } else if (y > 0) {
            // Between 0 and 100 the margin scales linearly and is rounded half up. For example, a
            // dp8 of 24 px and a y of 40 give 9.6, which becomes 10.
            activity.setScrollContentMargin((int) (((float) y * dp8) / 100.0f + 0.5));
        } else {
            activity.setScrollContentMargin(0);
        }
    }
}
