/*
 * Copies the page load progress of the floating web view onto its progress_bar. The update sits
 * between the VdsAgent start and end calls, and the bar is looked up again on each change.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.R

class FloatWebChromeClient(private val floatWebView: KFloatWebView) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        VdsAgent.onProgressChangedStart(view, newProgress)
        super.onProgressChanged(view, newProgress)
        val v = floatWebView.findViewById<ProgressBar>(R.id.progress_bar)
        v.progress = newProgress
        VdsAgent.onProgressChangedEnd(view, newProgress)
    }
}
