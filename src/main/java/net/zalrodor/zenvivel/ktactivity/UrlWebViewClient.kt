/*
 * Web client for the URL screen. When a page finishes loading, it hides the progress bar and shows
 * the web view's page title in the navigation bar.
 */
package net.zalrodor.zenvivel.ktactivity

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.widget.Navigation

class UrlWebViewClient(private val activity: UrlActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<ProgressBar>(ViewId.pb_loading).visibility = View.GONE
        activity.findViewById<Navigation>(ViewId.navigation).setTitle(activity.findViewById<WebView>(ViewId.wv_url).title)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every SSL error cancels the load; handler may be null, and then nothing is called.
        handler?.cancel()
    }
}
