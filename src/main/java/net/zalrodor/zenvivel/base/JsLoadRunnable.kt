/*
 * Runs the parent's jsCode in the fragment's WebView as a "javascript:" URL, reports the load to
 * VdsAgent, then finishes the hosting activity.
 */
package net.zalrodor.zenvivel.base

import com.growingio.android.sdk.autoburry.VdsAgent

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis", "ClassName")
internal class JsLoadRunnable(private val parent: WebPostRunnable) : Runnable {
    override fun run() {
        val webView = parent.owner.fragment.webView
        if (webView != null) {
            val script = "javascript:" + parent.jsCode
            webView.loadUrl(script)
            VdsAgent.loadUrl(webView, script)
        }
        // The activity is finished even when webView is null and no script ran.
        parent.owner.fragment.activity?.finish()
    }
}
