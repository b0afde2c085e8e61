/*
 * Alternates the camera title every two seconds between an align-the-license hint and an
 * avoid-glare hint. It uses pictureTaken as the toggle and reposts itself on activity.handler
 * until removed.
 */
package net.zalrodor.zenvivel.activity;

class TitleMessageRunnable implements Runnable {
    final RectCameraActivity activity;

    TitleMessageRunnable(RectCameraActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if (activity.pictureTaken) {
            activity.surfaceView.setTitleMsg("请将行驶证放在方框内对齐");
            activity.pictureTaken = false;
        } else {
            activity.surfaceView.setTitleMsg("避免强光，保证字体清晰");
            activity.pictureTaken = true;
        }
        activity.handler.postDelayed(this, 2000L);
    }
}
