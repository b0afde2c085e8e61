/*
 * Shows the grade dialog on the evaluation callback's activity unless that activity is finishing.
 */
package net.zalrodor.zenvivel.ktactivity

internal class EvaluateNotFinishingRunnable(private val holder: EvaluateInfoCallback) : Runnable {

    override fun run() {
        if (!holder.activity.isFinishing) {
            holder.activity.showGradeDialog()
        }
    }

}
