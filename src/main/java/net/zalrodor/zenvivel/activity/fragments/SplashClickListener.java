/*
 * Image tap on the splash screen: marks the splash as skipped, opens KMainActivity with the same
 * "splashAd" JSON and finishes the splash.
 */
package net.zalrodor.zenvivel.activity.fragments;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.ktactivity.KMainActivity;

class SplashClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashClickListener(SplashActivity ctx) {
        activity = ctx;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Set first so a countdown tick that runs before onDestroy does not navigate again.
        activity.skipped = 1 ;
        Intent intent = new Intent(activity, KMainActivity.class);
        intent.putExtra("splashAd", activity.splashAdJson);
        activity.startActivity(intent);
        activity.finish();
    }
}
