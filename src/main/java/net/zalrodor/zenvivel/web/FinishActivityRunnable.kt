/*
 * Closes the activity that owns the given JS bridge when run.
 */
package net.zalrodor.zenvivel.web

internal class FinishActivityRunnable(private val bridge: KBaseWebActivity.JsBridge): Runnable {
    override fun run() {
        bridge.activity.finish()
    }
}
