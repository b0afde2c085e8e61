/*
 * Loads the payment return URL into the WebView held by an AdvertPayCallback; it runs on the UI
 * thread and also reports the load to the analytics agent.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebView
import com.growingio.android.sdk.autoburry.VdsAgent

internal class LoadUrlRunnable2(private val callback: AdvertPayCallback, private val url: String): Runnable {
    override fun run() {
        val webView: WebView = callback.webView
        webView.loadUrl(url)
        VdsAgent.loadUrl(webView, url)
    }
}
