/*
 * Shows a web advertisement in a dialog-style window sized from the screen width. onCreate wires
 * AdvertWebClient and AdvertChromeClient to the WebView, exposes a JsBridge to page scripts,
 * stores the view in the base-class webView field that the bridge runnables read, and loads the
 * intent's URL with user and location parameters appended. The lifecycle overrides forward pause,
 * resume and destroy to the WebView, and QQ share results are passed on through ShareHelper.
 */
package net.zalrodor.zenvivel.web

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.bugly.crashreport.BuglyLog
import kotlinx.android.synthetic.main.activity_advertisement_dialog.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.ShareHelper
import net.zalrodor.zenvivel.utils.SpUtils

class KAdvertisementDialogActivity : KBaseWebActivity() {
    val wxCircleCallbackName = "WX_circle_CALLBACK"

    val wxCircleCallbackNameUpper = "WX_CIRCLE_CALLBACK"
    val wxCallbackName = "wx_callback"

    fun close(view: View?) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the QQ SDK can report the share outcome to the inherited
        // uiListener.
        ShareHelper.handleQQActivityResult(requestCode, resultCode, data, uiListener)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i("tag", "AdvertisementDialogActivity--onBackPressed被调用了")
        BuglyLog.i("tag", "AdvertisementDialogActivity--onBackPressed被调用了")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertisement_dialog)
        val url = intent.getStringExtra("url")

        //设置dialog属性
        val window = window
        val wm = window.windowManager
        val params = window.attributes
        params.gravity = Gravity.CENTER
        val display = wm.defaultDisplay
        // Example: a display 1080 pixels wide gives a window width of 810.
        params.width = (display.width * 0.75).toInt()// 宽度为屏幕宽度的四分之三
        // The 0.75 product is truncated before scaling, so for a width of 1080 the height is 810 *
        // 9 / 7 = 1041 with integer division.
        params.height = (display.width * 0.75).toInt() * 9 / 7// 高度为宽度的9/7倍

        window.attributes = params

        //加载webview
        adver_webview.webViewClient = AdvertWebClient(this)
        val chromeClient = AdvertChromeClient(this)
        adver_webview.webChromeClient = chromeClient
        VdsAgent.setWebChromeClient(adver_webview, chromeClient)

        adver_webview.settings.javaScriptEnabled = true
        adver_webview.settings.defaultTextEncodingName = "GBK"

        // Page scripts reach the native bridge through the global name Android.
        adver_webview.addJavascriptInterface(JsBridge(1), "Android")
        // Assigned to the base-class field that PostJsRunnable and EvaluateJsRunnable read; while
        // it is null they do not run the script.
        webView = adver_webview
        val extraHeaders = HashMap<String, String>()
        extraHeaders["osType"] = "android"
        if (!TextUtils.isEmpty(url)) {
            // The separator depends on whether the URL already has a query: "page?a=1" gets
            // "&userId=...", while "page" gets "?userId=...". A missing latitude or longitude is
            // sent as an empty value, because the stored default is an empty string.
            val loadUrl: String = if (url!!.contains("?")) {
                val userId = AppPreferences(this).userId
                val lat = SpUtils.get(this, "latitude", "") as String
                val lng = SpUtils.get(this, "longitude", "") as String
                url + "&userId=" + userId + "&user_id=" + userId + "&latitude=" + lat + "&longitude=" + lng
            } else {
                val userId = AppPreferences(this).userId
                val lat = SpUtils.get(this, "latitude", "") as String
                val lng = SpUtils.get(this, "longitude", "") as String
                url + "?userId=" + userId + "&user_id=" + userId + "&latitude=" + lat + "&longitude=" + lng
            }
            // The osType header goes with the request; when the extra is missing or empty, nothing
            // is loaded at all.
            adver_webview.loadUrl(loadUrl, extraHeaders)
            VdsAgent.loadUrl(adver_webview, loadUrl, extraHeaders)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adver_webview != null) {
            adver_webview.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (adver_webview != null) {
            adver_webview.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adver_webview != null) {
            adver_webview.onResume()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i("tag", "AdvertisementDialogActivity--onSaveInstanceState被调用了")
        BuglyLog.i("tag", "AdvertisementDialogActivity--onSaveInstanceState被调用了")
    }
}
