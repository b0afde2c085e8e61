/*
 * Returns from the evaluation screen to the main screen through KEvaluateActivity.navigateToMain
 * when the bound view is clicked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class EvaluateClickListener(private val activity: KEvaluateActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.navigateToMain()
    }
}
