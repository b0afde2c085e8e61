/*
 * Shows a floating web page after a payment, loading the intent's "urlAfterPay" URL with an osType
 * header and finishing at once when that URL is absent. Like the other web activities, it exposes
 * a JsBridge and fills the base-class webView field, and a VirtualProgressRunnable is started on a
 * background thread as the page loads. When a new intent arrives, it either loads the URL held in
 * shareSuccessUrl or shows afterShareToastText as a toast and closes.
 */
package net.zalrodor.zenvivel.web

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlinx.android.synthetic.main.float_webview.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.widget.ToastHelper

class KFloatWebView : KBaseWebActivity() {
    /**
     * The overrides keep plain backing fields, and the setters store the value unchanged.
     */
    override var afterShareToastText: String? = null
        set(value) {
            field = value
        }
    override var shareSuccessUrl = ""
        set(value) {
            field = value
        }

    fun closeWebView(v: View?) {
        this.finish()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.float_webview)
        // Created here on the main thread, so a Handler built without a looper argument posts to
        // the UI thread.
        handler = Handler()
        //获取url
        val url = intent.getStringExtra("urlAfterPay")
        float_webview.settings.javaScriptEnabled = true
        float_webview.settings.domStorageEnabled = true
        float_webview.addJavascriptInterface(JsBridge(1), "Android")
        webView = float_webview
        val extraHeaders = HashMap<String, String>()
        extraHeaders["osType"] = "android"
        float_webview.webViewClient = FloatWebViewClient(this)
        val chromeClient = FloatWebChromeClient(this)
        float_webview.webChromeClient = chromeClient
        VdsAgent.setWebChromeClient(float_webview, chromeClient)
        if (!TextUtils.isEmpty(url)) {
            float_webview.loadUrl(url, extraHeaders)
            VdsAgent.loadUrl(float_webview, url, extraHeaders)
            // The progress runnable gets this activity and runs on its own thread.
            Thread(VirtualProgressRunnable(this)).start()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (float_webview != null) {
            float_webview.destroy()
        }
    }

    @Instrumented
    override fun onNewIntent(intent: Intent?) {
        VdsAgent.onNewIntent(this, intent)
        super.onNewIntent(intent)
        val extraHeaders = HashMap<String, String>()
        extraHeaders["osType"] = "android"
        //显示分享成功结果
        if (!TextUtils.isEmpty(shareSuccessUrl)) {
            val successUrl = shareSuccessUrl
            float_webview.loadUrl(successUrl, extraHeaders)
            VdsAgent.loadUrl(float_webview, successUrl, extraHeaders)
            float_webview.addJavascriptInterface(JsBridge(1), "Android")
        } else {
            //没有取到shareSuccessUrl就直接finish
            if (!TextUtils.isEmpty(afterShareToastText)) {
                val toast = ToastHelper.makeText(this, afterShareToastText, Toast.LENGTH_LONG)
                // The toast is 250 dp wide, converted to pixels for this screen, and its height
                // wraps the text.
                toast.setSize(DensityUtils.dp2px(this, 250f), ViewGroup.LayoutParams.WRAP_CONTENT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        if (float_webview != null) {
            float_webview.onPause()
        }
    }

    internal var handler: Handler? = null
}
