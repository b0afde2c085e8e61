/*
 * Queues a JsLoadRunnable carrying jsCode on the fragment's WebView; with no WebView, nothing runs
 * and the activity stays open.
 */
package net.zalrodor.zenvivel.base

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class WebPostRunnable(val owner: BaseFragment.JsBridge, val jsCode: String) : Runnable {
    override fun run() {
        val webView = owner.fragment.webView
        webView?.post(JsLoadRunnable(this@WebPostRunnable))
    }
}
