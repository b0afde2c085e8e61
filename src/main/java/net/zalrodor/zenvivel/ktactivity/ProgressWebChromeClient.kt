/*
 * Mirrors a WebView's load progress onto the activity's pb_loading bar; newProgress runs from 0 to
 * 100, which matches a ProgressBar's default max.
 */
package net.zalrodor.zenvivel.ktactivity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import net.zalrodor.zenvivel.R

class ProgressWebChromeClient(private val activity: UrlActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val progressBar = activity.findViewById<ProgressBar>(R.id.pb_loading)
        progressBar.progress = newProgress
    }
}
