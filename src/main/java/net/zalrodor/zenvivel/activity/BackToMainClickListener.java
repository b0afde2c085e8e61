/*
 * Click handler on TruckCertificationActivity that reports the click to the analytics agent,
 * returns to KMainActivity and finishes the certification screen.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.ktactivity.KMainActivity;

class BackToMainClickListener implements View.OnClickListener {
    final TruckCertificationActivity activity;

    BackToMainClickListener(TruckCertificationActivity ctx) {
        activity = ctx;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, KMainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing KMainActivity instead of adding a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
