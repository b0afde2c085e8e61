/*
 * Sizes and places activity.defaultPic inside the camera frame rectangle of activity.surfaceView,
 * then makes it visible.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.zalrodor.zenvivel.utils.DensityUtils;

class ScanFrameLayoutRunnable implements Runnable {
    final RectCameraActivity activity;

    ScanFrameLayoutRunnable(RectCameraActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        int left = activity.surfaceView.getRect().getLeftPointX();

        int top = activity.surfaceView.getRect().getLeftPointY();

        int windowWidth = activity.surfaceView.getRect().getWindowWidth();

        int windowHeight = activity.surfaceView.getRect().getWindowHeight();

        // Building the RelativeLayout params from a margin-carrying copy keeps the margins set on
        // it.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(activity.defaultPic.getLayoutParams());
        margin.setMargins(left + DensityUtils.dp2px(activity, 8.0f), top - DensityUtils.dp2px(activity, 22.0f), 0, 0);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(margin);

        // Size is the frame minus 16dp each way; if 16dp converts to 48 px, a 600x400 px frame
        // gives a 552x352 px image.
        relativeParams.height = windowHeight - DensityUtils.dp2px(activity, 16.0f);
        relativeParams.width = windowWidth - DensityUtils.dp2px(activity, 16.0f);

        activity.defaultPic.setLayoutParams(relativeParams);

        activity.defaultPic.setVisibility(View.VISIBLE);
    }
}
