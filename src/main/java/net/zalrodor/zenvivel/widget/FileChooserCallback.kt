/*
 * Lets a WebView's chrome client hand file-chooser requests to a host, either as a single-Uri
 * upload filtered by accept type or as the array-based chooser with its parameters.
 */
package net.zalrodor.zenvivel.widget

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface FileChooserCallback {

    fun uploadFile(valueCallback: ValueCallback<Uri>, acceptType: String)

    fun openFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams)
}
