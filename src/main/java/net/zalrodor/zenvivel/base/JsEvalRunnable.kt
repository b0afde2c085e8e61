/*
 * Runs the stored callback expression in the page by loading it as a javascript: URL, then reports
 * the same load to VdsAgent. The expression is used verbatim: "onShare()" becomes
 * "javascript:onShare()", so it must already carry its parentheses.
 */
package net.zalrodor.zenvivel.base

import com.growingio.android.sdk.autoburry.VdsAgent

internal class JsEvalRunnable internal constructor(
        private val parent: JsCallbackRunnable
) : Runnable {
    override fun run() {
        val webView = parent.shareHelper.fragment.webView
        if (webView != null) {
            val url = "javascript:${parent.callbackName}"
            webView.loadUrl(url)
            VdsAgent.loadUrl(webView, url)
        }
    }

}
