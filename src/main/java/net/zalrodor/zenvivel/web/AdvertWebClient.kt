/*
 * Routes navigation inside the advertisement WebView: WeChat pay links go to an external app
 * through an ACTION_VIEW intent, every other URL is offered to the Alipay interceptor, and the
 * dialog's progress bar is hidden once a page finishes.
 */
package net.zalrodor.zenvivel.web

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alipay.sdk.app.PayTask
import kotlinx.android.synthetic.main.activity_advertisement_dialog.*

class AdvertWebClient(internal val activity: KAdvertisementDialogActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.virtual_progress.visibility = View.GONE
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Any certificate error cancels the load, so the page is not shown.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin://wap/pay")) {
            //是微信支付，拦截url 然后web中不处理
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            return true
        }
        //否则就是支付宝支付，支付宝支付提供了更简单的拦截方式
        val alipay = PayTask(activity)
        // When this returns true the WebView does not load the URL itself; AdvertPayCallback later
        // reloads the payment's return URL in this same view.
        return alipay.payInterceptorWithUrl(url, true, AdvertPayCallback(this, view))
    }

}
