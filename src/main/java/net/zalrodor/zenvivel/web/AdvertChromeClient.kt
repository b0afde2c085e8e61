/*
 * Mirrors the WebView's load progress into the owning dialog activity's progress bar, wrapping the
 * update in the analytics agent's start and end hooks so the agent sees each progress callback.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.android.synthetic.main.activity_advertisement_dialog.*

class AdvertChromeClient(private val activity: KAdvertisementDialogActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        VdsAgent.onProgressChangedStart(view, newProgress)
        super.onProgressChanged(view, newProgress)
        activity.virtual_progress.progress = newProgress
        VdsAgent.onProgressChangedEnd(view, newProgress)
    }
}
