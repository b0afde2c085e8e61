package net.zalrodor.zenvivel.web

import android.webkit.WebView

/**
 * Something holding the WebView a LoadUrlRunnable loads into.
 */
internal interface WebViewHolder {
    val webView: WebView
}
