/*
 * Click listener that, on each click, hands the view to VdsAgent and then commits the fixed grade
 * 3 through the stored EvaluateActivity's commitGrade.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EvaluateTabThreeListener implements View.OnClickListener {
    EvaluateTabThreeListener(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.commitGrade(3);
    }

    final EvaluateActivity activity;
}
