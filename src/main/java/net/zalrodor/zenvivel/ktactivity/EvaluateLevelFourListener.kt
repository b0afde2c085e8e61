/*
 * Click listener that reports the click to VdsAgent and then submits a grade evaluation of 4 on
 * the given KEvaluateActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class EvaluateLevelFourListener(val activity:KEvaluateActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.submitGradeEvaluation(4)
    }
}
