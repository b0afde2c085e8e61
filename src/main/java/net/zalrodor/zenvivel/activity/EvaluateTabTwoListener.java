/*
 * Click listener that commits the fixed grade 2 on its EvaluateActivity whenever its view is
 * clicked, reporting the click to VdsAgent before the grade goes through.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EvaluateTabTwoListener implements View.OnClickListener {
    EvaluateTabTwoListener(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.commitGrade(2);
    }

    final EvaluateActivity activity;
}
