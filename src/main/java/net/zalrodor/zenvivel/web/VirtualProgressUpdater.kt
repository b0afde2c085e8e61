/*
 * Advances the virtual progress bar by one fifth of its max on each run, never leaving it below
 * the web view's real progress. VirtualProgressRunnable posts it every 100 ms until the bar is
 * full.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebView
import android.widget.ProgressBar

import net.zalrodor.zenvivel.R

internal class VirtualProgressUpdater(
        private val parent: VirtualProgressRunnable
) : Runnable {
    override fun run() {
        val virtual_progress = parent.floatWebView.findViewById<ProgressBar>(R.id.virtual_progress)
        var progress = virtual_progress.progress
        // With max 100, progress 40 becomes 60, or 75 if the page is already at 75.
        progress += virtual_progress.max / 5
        val webView = parent.floatWebView.findViewById<WebView>(R.id.float_webview)
        if (progress < webView.progress) {
            progress = webView.progress
        }
        virtual_progress.progress = progress
    }
}
