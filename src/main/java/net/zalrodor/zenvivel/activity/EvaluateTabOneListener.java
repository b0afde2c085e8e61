/*
 * Click listener that passes the fixed grade 1 to the EvaluateActivity it was built with, after
 * each click has first been handed to VdsAgent.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EvaluateTabOneListener implements View.OnClickListener {
    EvaluateTabOneListener(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.commitGrade(1);
    }

    final EvaluateActivity activity;
}
