/*
 * Extends WebView with a thin horizontal progress bar, a close view that follows back history, and
 * routing for payment, phone, mail and app-market URL schemes. initWebView, run by both
 * constructors, configures the settings, adds the bar as a child view and installs
 * ProgressWebViewClient and a download listener. The client hides the bar and notifies the
 * registered OnWebViewListener when a page finishes. The close view, title view and listener come
 * from setters and may be left unset.
 */
package net.zalrodor.zenvivel.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.alipay.sdk.app.PayTask

import java.util.HashMap

import net.zalrodor.zenvivel.R

class ProgressWebview2 : WebView {
    /**
     * Created in initWebView and hidden in onPageFinished; getProgressBar exposes it so callers
     * can update the progress.
     */
    private var progressBar: ProgressBar? = null
    private val progressHeight = 2
    /**
     * The constructor's context. The client starts activities with it and checks it is an Activity
     * before building PayTask.
     */
    private var webContext: Context? = null

    private var navCloseView : ImageView ?= null

    fun setNavClose (navClose: ImageView?){
        navCloseView = navClose
    }

    private var titleView: TextView? = null

    private var listener: OnWebViewListener? = null

    fun setOnWebViewListener(l: OnWebViewListener) {
        listener = l
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    fun setTitleView(tv: TextView) {
        titleView = tv
    }

    constructor(context: Context) : super(context) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView(context)
    }

    private fun initWebView(c: Context) {
        this.webContext = c
        val localSettings = settings
        localSettings.javaScriptEnabled = true
        progressBar = ProgressBar(c, null,
                android.R.attr.progressBarStyleHorizontal)
        // AbsoluteLayout params place the bar at x 0, y 0 across the full width, progressHeight
        // pixels tall.
        progressBar!!.layoutParams = android.widget.AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, progressHeight, 0, 0)
        val progress = c.resources
                .getDrawable(R.drawable.progress_bar_states)
        progressBar!!.progressDrawable = progress
        addView(progressBar)

        localSettings.pluginState = WebSettings.PluginState.ON
        localSettings.allowFileAccess = true
        localSettings.loadWithOverviewMode = true
        localSettings.useWideViewPort = true
        localSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        localSettings.loadWithOverviewMode = true
        localSettings.setSupportZoom(false)
        localSettings.builtInZoomControls = true
        localSettings.displayZoomControls = false
        localSettings.setGeolocationEnabled(true)
        localSettings.cacheMode = WebSettings.LOAD_DEFAULT

        localSettings
                .javaScriptEnabled = true // Enable javascript support

        // Later assignments override earlier ones. Zoom support ends up on, with built-in zoom on
        // and the on-screen controls hidden.
        localSettings.setSupportZoom(true) // Enable zoom support
        localSettings.builtInZoomControls = true // Enable zoom
        localSettings.blockNetworkImage = false // Show networking images

        localSettings.databaseEnabled = true // Enable local database access
        // Geolocation data is kept in a private app directory named location_database.
        val dir = c.getDir("location_database",
                Context.MODE_PRIVATE)
        val databasePath = dir.path

        localSettings.setGeolocationEnabled(true)
        localSettings
                .setGeolocationDatabasePath(databasePath)
        localSettings.domStorageEnabled = true

        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        localSettings.domStorageEnabled = true

        setWebViewClient(ProgressWebViewClient())
        setDownloadListener(DownloadListenerImpl(this@ProgressWebview2))

    }

    @SuppressLint("WrongConstant")
    fun isIntentHandled(context: Context, intent: Intent?): Boolean {
        val pm = context.packageManager
        val list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        return list.isNotEmpty()
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL itself;
     * false lets it load normally.
     */
    inner class ProgressWebViewClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel() // 证书校验失败时不加载页面

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // weixin:// 交给系统处理
            if (url.startsWith("weixin://")) {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.data = Uri.parse(url)
                webContext!!.startActivity(i)
                return true
            }
            // PayTask needs an Activity. A URL its interceptor takes is not loaded by the WebView;
            // its callback only navigates the view to a fixed page.
            if (webContext is Activity) {
                val alipay = PayTask(webContext as Activity?)
                if (alipay.payInterceptorWithUrl(url, true
                ) { _ ->
                    view.loadUrl("https://wallet.example/active/#/mypocket/cardpackage/cardPocket")

                }) {
                    return true
                }
            }
            if (url.startsWith("tel:") || url.startsWith("sms:") || url
                            .startsWith("mailto:") || url.startsWith("bankabc://")
                    || url.startsWith("bocom://") || url.startsWith("tmast://")) {
                // A failure is swallowed and still returns true, so these schemes are never loaded
                // into the page.
                try {// The case of url is telephone or mailto

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    webContext!!.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    return true
                }

            } else if (url.startsWith("bocpay://")) {
                //中行的处理，直接返回true
                return true
            } else if (url.startsWith("erecharge://") || url.startsWith("mimarket://") || url.startsWith("appmarket://") || url.startsWith("oppomarket://")
                    || url.startsWith("vivomarket://")) {
                // 跳应用市场等 scheme：有应用可以处理时交给系统打开
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // NEW_TASK lets startActivity work even when webContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(url)
                // The intent starts only when a handler exists. Otherwise the method falls through
                // and the WebView loads the URL itself.
                if (isIntentHandled(webContext!!, intent)) {
                    webContext!!.startActivity(intent)
                    return true
                }
            }

            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar!!.visibility = View.GONE
            if (listener != null)
                listener!!.onPageFinished2(view)
            super.onPageFinished(view, url)
        }


        /**
         * Runs for every resource a page loads, so the close view's visibility is re-evaluated
         * many times during one load.
         */
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
            if (navCloseView == null){
                return
            }
            // Visible only while there is history to go back to; on a first page it is hidden.
            if (view.canGoBack()){
                navCloseView!!.visibility = View.VISIBLE
            }else {
                navCloseView!!.visibility = View.GONE
            }

            // Any resource URL containing boc.cn hides the close view, whatever the history.
            if (url.contains("boc.cn")){
                navCloseView!!.visibility = View.GONE
            }

        }
    }

    interface OnWebViewListener {
        fun onProgressChanged(view: WebView, newProgress: Int)

        fun onPageFinished2(view: WebView)
    }

    /**
     * Created on first use; maps a view id to its findViewById result.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id that was not found is searched again on every
        // call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Call this after the child views change, or stale views may be returned.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
