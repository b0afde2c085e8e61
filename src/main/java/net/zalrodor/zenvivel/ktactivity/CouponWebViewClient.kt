package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alipay.sdk.app.PayTask

class CouponWebViewClient(val activity: MyCouponWebActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        activity.loadingDialog.dismiss()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // do not load pages whose certificate fails validation
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin://wap/pay")) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            return true
        }
        // Other URLs are offered to the Alipay interceptor; those it does not take are left to the
        // WebView to load.
        val payTask = PayTask(activity)
        return payTask.payInterceptorWithUrl(url, true, WebPayCallback(this, view))
    }
}
