/*
 * Hides both progress bars of the floating web view when a page finishes, and refuses pages that
 * raise SSL errors.
 */
package net.zalrodor.zenvivel.web

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import net.zalrodor.zenvivel.R

class FloatWebViewClient(private val floatWebView: KFloatWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val v = floatWebView.findViewById<ProgressBar>(R.id.virtual_progress)
        v.visibility = View.GONE
        val progress_bar = floatWebView.findViewById<ProgressBar>(R.id.progress_bar)
        progress_bar.visibility = View.GONE
    }

    /**
     * Cancelling stops the load for every certificate error, and no error is ever allowed to
     * proceed.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }
}
