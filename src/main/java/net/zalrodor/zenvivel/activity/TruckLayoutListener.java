/*
 * Sizes the two certificate pictures of TruckCertificationActivity after certifLayout is laid out.
 * It removes itself on the first call, so it runs once. Each picture takes about 90% of the width
 * at a 1.48 width-to-height ratio.
 */
package net.zalrodor.zenvivel.activity;

import android.view.ViewTreeObserver;

import net.zalrodor.zenvivel.utils.DensityUtils;

class TruckLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final TruckCertificationActivity activity;

    TruckLayoutListener(TruckCertificationActivity truckCertificationActivity) {
        this.activity = truckCertificationActivity;
    }

    @Override
    public void onGlobalLayout() {
        activity.certifLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int width = activity.certifLayout.getWidth();
        int height = activity.certifLayout.getHeight();
        int horizontalSpace = DensityUtils.dp2px(activity, 16.0f);

        int availableHeight = height - 3 * horizontalSpace;
        //垂直方向2张图片 + 3个间距 <= 容器高度
        int pictureWidth = width - ((int) (width * 0.05d)) * 2;
        int pictureHeight = (int) (pictureWidth / 1.48d);
        // When both pictures fit, the leftover height is split into three equal gaps. For example,
        // width 1000, height 1500 and a 48 px gap give 900 by 608 pictures, 94 px gaps and a 50 px
        // left margin.
        if (availableHeight >= 2 * pictureHeight) {
            int verticalSpace = (height - 2 * pictureHeight) / 3;
            int marginLeft = (width - pictureWidth) / 2;
            activity.adjustPictureLayout(pictureWidth, pictureHeight, verticalSpace, marginLeft);
        }

        if (availableHeight < 2 * pictureHeight) {
            //等比缩小图片
            int scaledHeight = (availableHeight / 2);
            int scaledWidth = (pictureWidth * scaledHeight) / pictureHeight;
            int marginLeft = (width - scaledWidth) / 2;
            activity.adjustPictureLayout(scaledWidth, scaledHeight, horizontalSpace, marginLeft);
        }
    }
}
