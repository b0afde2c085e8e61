/*
 * Timer task that calls LoginNavigator.navigate for the web splash screen from the Timer's own
 * thread.
 */
package net.zalrodor.zenvivel.activity.fragments;

import java.util.TimerTask;

import net.zalrodor.zenvivel.utils.LoginNavigator;

class SplashExitTask extends TimerTask {
    final SplashWebViewActivity activity;

    SplashExitTask(SplashWebViewActivity splashWebViewActivity) {
        this.activity = splashWebViewActivity;
    }

    @Override
    public void run() {
        LoginNavigator.navigate(this.activity);
    }
}
