/*
 * Fades activity.defaultPic from fully opaque to transparent over one second; fillAfter keeps it
 * transparent after the animation ends instead of snapping back.
 */
package net.zalrodor.zenvivel.activity;

import android.view.animation.AlphaAnimation;

class FadeOutRunnable implements Runnable {
    final RectCameraActivity activity;

    FadeOutRunnable(RectCameraActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        activity.defaultPic.startAnimation(animation);
    }
}
