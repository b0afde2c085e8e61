/*
 * Click handler that submits grade 2 through KEvaluateActivity.submitGradeEvaluation, mirroring
 * EvaluateFirstClickListener, which submits grade 1.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class EvaluateSecondClickListener(
    private val activity: KEvaluateActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.submitGradeEvaluation(2)
    }
}
