/*
 * Loads a fixed url into the holder's web view when run, so a load can be queued as a Runnable,
 * and reports the load to VdsAgent.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebView

import com.growingio.android.sdk.autoburry.VdsAgent

internal class LoadUrlRunnable(private val holder: WebViewHolder, private val url: String) : Runnable {

    override fun run() {
        val webView: WebView = holder.webView
        webView.loadUrl(url)
        VdsAgent.loadUrl(webView, url)
    }
}
