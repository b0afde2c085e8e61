/*
 * Runnable that loads the given URL into the WebView held by a WebPayCallback and reports that
 * load to VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import com.growingio.android.sdk.autoburry.VdsAgent

internal class WebViewLoadUrlRunnable(private val holder: WebPayCallback, private val url: String) :
    Runnable {

    override fun run() {
        var webView = holder.view
        webView.loadUrl(url)
        VdsAgent.loadUrl(webView, url)
    }

}
