/*
 * Opens the comment dialog on the activity held by the evaluation callback.
 */
package net.zalrodor.zenvivel.ktactivity

internal class EvaluateRunnable(private val holder: EvaluateInfoCallback) : Runnable {

    override fun run() {
        holder.activity.showCommentDialog()
    }

}
