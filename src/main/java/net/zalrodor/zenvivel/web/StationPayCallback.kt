/*
 * When Alipay reports an H5 payment result with a non-empty return URL, this schedules
 * LoadUrlRunnable on the UI thread with this callback, which exposes its WebView through
 * WebViewHolder.
 */
package net.zalrodor.zenvivel.web

import android.text.TextUtils
import android.webkit.WebView
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel

internal class StationPayCallback(private val client: StationEvaluateWebClient, override val webView: WebView): H5PayCallback, WebViewHolder {
    override fun onPayResult(payResultModel: H5PayResultModel) {
        val returnUrl = payResultModel.returnUrl
        if (!TextUtils.isEmpty(returnUrl)) {
            val activity = client.activity
            activity.runOnUiThread(LoadUrlRunnable(this, returnUrl))
        }
    }
}
