/*
 * Runs once JsCallbackTask posts it to the WebView: prefixes the callback script with
 * "javascript:" and loads it, or does nothing when the activity has no WebView.
 */
package net.zalrodor.zenvivel.web

import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * Perform the JS call
 */
internal class EvaluateJsTask(private val callback: JsCallbackTask) : Runnable {

    override fun run() {
        val webView = callback.host.activity.webView

        webView?.apply {
            val jsContent = "javascript:${callback.script}"
            loadUrl(jsContent)
            VdsAgent.loadUrl(this, jsContent)
        }
    }
}
