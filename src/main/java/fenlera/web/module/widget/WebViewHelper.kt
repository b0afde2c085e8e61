package fenlera.web.module.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * 创建页面用的 WebView：放进容器，进度显示在进度条上，非 http(s) 链接（微信、支付宝、电话）交给系统打开。
 */
object WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled")
    fun create(activity: Activity, container: LinearLayout, progressBar: ProgressBar?): WebView {
        val webView = WebView(activity)
        container.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.let {
                    it.progress = newProgress
                    it.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
        }
        webView.webViewClient = AppWebViewClient(activity)
        return webView
    }

    /**
     * 退出页面时释放 WebView
     */
    fun release(container: LinearLayout, webView: WebView?) {
        container.removeAllViews()
        webView?.destroy()
    }

    fun isWebUrl(url: String): Boolean =
        url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")

    class AppWebViewClient(private val activity: Activity) : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null || isWebUrl(url)) {
                return false
            }
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // 没有能打开该链接的应用
                e.printStackTrace()
            }
            return true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书校验失败时不继续加载
            handler?.cancel()
        }
    }
}
