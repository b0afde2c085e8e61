/*
 * Bridges a WebView to its screen. Load progress goes to an optional progress bar, and page titles
 * go to a title view unless a fixed title is set. File-chooser requests are passed on to a
 * FileChooserCallback. The context must be an Activity, because title updates cast it and skip
 * writing once it is finishing.
 */
package net.zalrodor.zenvivel.widget

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

class WebViewChromeClient(
    private val chooserCallback: FileChooserCallback,
    private val context: Context,
    private val titleView: TextView,
    private val progressBar: ProgressBar?
) : WebChromeClient() {

    // Fixed title; when set it takes the place of the page title
    var title: String = ""

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.progress = newProgress
    }

    fun setTitleText(wTitle: String) {
        title = wTitle
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        // The fixed title wins over the page title; an empty page title with no fixed title leaves
        // the view unchanged.
        if (!TextUtils.isEmpty(this.title)) {
            if (!(context as Activity).isFinishing) {
                titleView.text = this.title
            }
        } else if (!TextUtils.isEmpty(title)) {
            if (!(context as Activity).isFinishing) {
                titleView.text = title
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        Log.e("marlo", "onShowFileChooser")
        chooserCallback.openFileChooser(webView, valueCallback, fileChooserParams)
        // Returning true tells WebView that the request is handled here, so the chooser callback
        // must eventually deliver a result to valueCallback, with null to cancel.
        return true
    }

    /**
     * JvmOverloads also gives Java callers a one-argument form, with an empty accept type.
     */
    @JvmOverloads
    fun uploadFile(uploadMsg: ValueCallback<Uri>, acceptType: String = "") {
        chooserCallback.uploadFile(uploadMsg, acceptType)
    }

    fun uploadFileWithCapture(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
        uploadFile(uploadMsg, acceptType)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        geolocationPermissionsCallback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback)
        // Grants each origin's request for this call only; passing false for retain means the
        // grant is not remembered.
        geolocationPermissionsCallback.invoke(origin, true, false)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
}
