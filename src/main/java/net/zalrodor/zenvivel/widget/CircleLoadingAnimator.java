/*
 * Animates three dots by giving one of them the white circle background and the other two the grey
 * one, moving the white dot along on each frame. The animator reposts itself on the given Handler
 * every 300 ms while ProgressDialogs.uploadDialog is showing, and stops once it is not, so its
 * lifetime follows that shared static dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.os.Handler;
import android.view.View;

import net.zalrodor.zenvivel.R;

class CircleLoadingAnimator implements Runnable {

    final Handler handler;
    final View circle1;
    final View circle2;
    final View circle3;

    private int  frame;

    CircleLoadingAnimator(Handler handler, View circle1, View circle2, View circle3) {

        this.handler = handler;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.frame = 0;
    }

    /**
     * frame is increased before the switch, so the first call gives 1 % 3 = 1 and whitens circle2;
     * the next calls whiten circle3 (2), then circle1 (3 % 3 = 0), and the cycle repeats.
     */
    public void updateCircles() {

        ++frame;
        switch (frame % 3) {

            case 0:
                circle1.setBackgroundResource(R.drawable.shape_white_circle);
                circle2.setBackgroundResource(R.drawable.shape_grey_circle);
                circle3.setBackgroundResource(R.drawable.shape_grey_circle);
                break;
            case 1:
                circle1.setBackgroundResource(R.drawable.shape_grey_circle);
                circle2.setBackgroundResource(R.drawable.shape_white_circle);
                circle3.setBackgroundResource(R.drawable.shape_grey_circle);
                break;
            case 2:
                circle1.setBackgroundResource(R.drawable.shape_grey_circle);
                circle2.setBackgroundResource(R.drawable.shape_grey_circle);
                circle3.setBackgroundResource(R.drawable.shape_white_circle);
                break;
        }
    }

    @Override
    public void run() {

        updateCircles();
        if (ProgressDialogs.uploadDialog != null && ProgressDialogs.uploadDialog.isShowing()) {

            handler.postDelayed(this, 300);
        } else {

            handler.removeCallbacks(this);
        }
    }
}
