/*
 * Passes each animated float from ZoomScrollView.springBack to setZoom, so the stretched child
 * shrinks back toward zero frame by frame.
 */
package net.zalrodor.zenvivel.widget;

import android.animation.ValueAnimator;

class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ZoomScrollView zoomScrollView;

    ZoomAnimatorUpdateListener(ZoomScrollView zoomScrollView) {
        this.zoomScrollView = zoomScrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        zoomScrollView.setZoom((Float) animation.getAnimatedValue());
    }
}
