/*
 * Queues EvaluateJsRunnable on the bridge activity's WebView; when that WebView is null, nothing
 * is queued and the activity stays open.
 */
package net.zalrodor.zenvivel.web

internal class PostJsRunnable(internal val bridge: KBaseWebActivity.JsBridge, internal val script: String): Runnable {

    override fun run() {
        val activity = bridge.activity
        val view = activity.webView
        if (null != view) {
            view.post(EvaluateJsRunnable(this))
        }
    }
}
