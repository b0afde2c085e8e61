/*
 * Pays with the entered code, using the activity's pay type as read when this runs.
 */
package net.zalrodor.zenvivel.ktactivity

internal class DelayedCodeRunnable(private val holder: PayCodeTextWatcher, private val code: String) : Runnable {

    override fun run() {
        val activity = holder.activity
        activity.payByPassword(code, activity.payType)
    }

}
