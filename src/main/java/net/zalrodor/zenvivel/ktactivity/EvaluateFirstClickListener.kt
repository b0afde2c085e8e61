/*
 * Click handler that submits grade 1 through KEvaluateActivity.submitGradeEvaluation;
 * EvaluateSecondClickListener submits grade 2 the same way.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class EvaluateFirstClickListener(
    private val activity: KEvaluateActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.submitGradeEvaluation(1)
    }
}
