/*
 * One countdown tick. While countdown is positive it decrements, refreshes the skip label and
 * reschedules in one second; at zero it goes to main unless skipped is 1.
 */
package net.zalrodor.zenvivel.activity.fragments;

import net.zalrodor.zenvivel.utils.LoginHelper;

class SplashCountdownRunnable implements Runnable {
    final SplashActivity activity;

    SplashCountdownRunnable(SplashActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity. countdown--;
            activity.skipText.setText("跳过" + activity.countdown);
            activity.handler.postDelayed(this, 1000 ) ;
        } else if (activity.skipped != 1) {
            LoginHelper.getInstance(activity).goToMain();
        }
    }
}
