/*
 * Forwards WebView page events to the hosting screen. Load progress goes to the optional bar, and
 * non-empty titles go to the text view while the activity is still running. File-picker requests
 * of both forms go to OpenFileChooserCallBack, whose owner supplies the chosen files. Geolocation
 * prompts are granted without being remembered, and JavaScript alerts are confirmed at once with
 * no dialog shown.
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

import com.growingio.android.sdk.autoburry.VdsAgent

import kotlin.jvm.JvmOverloads

public class MyWebChromeClient(
    private val mOpenFileChooserCallBack: OpenFileChooserCallBack,
    private val context: Context,
    private val textView: TextView,
    private val progressBar: ProgressBar?
) : WebChromeClient() {


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        VdsAgent.onProgressChangedStart(view, newProgress)
        super.onProgressChanged(view, newProgress)
        progressBar?.progress = newProgress
        VdsAgent.onProgressChangedEnd(view, newProgress)
    }

    override fun onGeolocationPermissionsShowPrompt(
        s: String,
        geolocationPermissionsCallback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback)
        geolocationPermissionsCallback.invoke(s, true, false) //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        if (textView!=null&&!TextUtils.isEmpty(title)) {
            // The cast throws ClassCastException if the client was built with a context that is
            // not an Activity.
            val activity = context as Activity
            if (!activity.isFinishing){
                textView.text = title
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        Log.e("hagan", "onShowFileChooser");
        mOpenFileChooserCallBack.openFileChooser5CallBack(
            webView,
            valueCallback,
            fileChooserParams
        );
        // Returning true tells the WebView the app runs the picker, so the callback's owner must
        // later invoke valueCallback with a result or null.
        return true;
    }

    /**
     * Generates one- and two-argument overloads, so a call with only uploadMsg passes an empty
     * acceptType.
     */
    @JvmOverloads
     fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String = "")
    {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    //file input form-data
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String,
                                 capture: String)
    {
        // The capture hint is dropped, and the request goes down the same path as the two-argument
        // form.
        openFileChooser(uploadMsg, acceptType);
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // Confirming completes the alert so the page's script goes on, and returning true
        // suppresses the default alert dialog.
        result.confirm()
        return true;
    }

}
