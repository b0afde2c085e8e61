/*
 * Implemented by the host of MyWebChromeClient to run file pickers: one method serves single-Uri
 * requests with an accept type, the other serves onShowFileChooser.
 */
package net.zalrodor.zenvivel.widget

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface OpenFileChooserCallBack {
    fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>, acceptType:String)

    fun openFileChooser5CallBack(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams);
}
