/*
 * Shows the comment dialog on the activity held by the callback when run.
 */
package net.zalrodor.zenvivel.ktactivity

internal class EvaluateReloadRunnable(private val holder: EvaluatePageCallback) : Runnable {
    override fun run() {
        holder.activity.showCommentDialog()
    }
}
