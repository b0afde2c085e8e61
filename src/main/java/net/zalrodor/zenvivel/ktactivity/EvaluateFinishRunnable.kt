/*
 * Shows the grade dialog on the callback's activity when run, skipped once that activity is
 * finishing.
 */
package net.zalrodor.zenvivel.ktactivity

internal class EvaluateFinishRunnable(private val holder: EvaluatePageCallback) : Runnable {
    override fun run() {
        if (!holder.activity.isFinishing) {
            holder.activity.showGradeDialog()
        }
    }
}
