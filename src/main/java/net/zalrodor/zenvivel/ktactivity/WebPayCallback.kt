/*
 * Alipay H5 pay callback: a non-empty returnUrl is loaded into the WebView through
 * WebViewLoadUrlRunnable on the UI thread. An empty one is ignored, and a null result throws.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.webkit.WebView
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel

internal class WebPayCallback(val client: CouponWebViewClient, val view: WebView) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel?) {
        val returnUrl = result!!.returnUrl
        if (!TextUtils.isEmpty(returnUrl)) {
            client.activity.runOnUiThread(WebViewLoadUrlRunnable(this, returnUrl))
        }
    }
}
