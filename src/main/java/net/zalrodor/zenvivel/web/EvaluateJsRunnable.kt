/*
 * Runs on the WebView's queue after PostJsRunnable posts it: loads the bridge's script as a
 * javascript: URL, then finishes the activity even when no WebView is set.
 */
package net.zalrodor.zenvivel.web

import com.growingio.android.sdk.autoburry.VdsAgent

internal class EvaluateJsRunnable(private val parent: PostJsRunnable): Runnable {
    override fun run() {
        val activity = parent.bridge.activity
        val webView = activity.webView
        if (null != webView) {
            val script = "javascript:" + parent.script
            webView.loadUrl(script)
            VdsAgent.loadUrl(webView, script)
        }
        parent.bridge.activity.finish()
    }
}
