/*
 * Click listener that, on every click, reports the click to VdsAgent and then calls commitGrade(4)
 * on the EvaluateActivity given at construction; its three siblings differ only in grade.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EvaluateTabFourListener implements View.OnClickListener {
    EvaluateTabFourListener(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.commitGrade(4);
    }

    final EvaluateActivity activity;
}
