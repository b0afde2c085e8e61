package net.zalrodor.zenvivel.widget

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/**
 * A download started in the page (an app package, a file) is handed to the browser.
 */
internal class DownloadListenerImpl(private val webView: ProgressWebview2) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (webView.isIntentHandled(webView.context, intent)) {
            webView.context.startActivity(intent)
        }
    }
}
