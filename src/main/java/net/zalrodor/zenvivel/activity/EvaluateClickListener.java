/*
 * Click handler that reports the click to the analytics agent and delegates to
 * EvaluateActivity.backToMain(), which decides where navigation goes.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EvaluateClickListener implements View.OnClickListener {
    final EvaluateActivity activity;

    EvaluateClickListener(EvaluateActivity ctx) {
        activity = ctx;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.backToMain();
    }
}
