/*
 * Hosts the home screen's middle tab, a ProgressWebview2 that loads a car-life H5 page from the
 * server base URL. initViews sizes the status-bar spacer, installs a WebViewChromeClient that
 * drives the title and progress bar, exposes JsBridge(2) under two JavaScript names, loads the
 * page and registers on EventBus. loadWebPage builds the query from stored user, car type,
 * location and app version, and sends EventReporter's common parameters in an ejylog header. The
 * page reloads on every hidden-state change and after pay events with no matching callback, and
 * onDestroy unregisters from EventBus.
 */
package net.zalrodor.zenvivel.kfragment

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.cp_annotation.Subscribe
import de.greenrobot.event.EventBus
import java.net.URLEncoder
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BaseActivity
import net.zalrodor.zenvivel.base.BaseFragment
import net.zalrodor.zenvivel.config.ServerConfig as ShiftServer
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.FileChooserCallback
import net.zalrodor.zenvivel.widget.ProgressWebview2
import net.zalrodor.zenvivel.widget.WebViewChromeClient

/**
 * 首页中间 Tab，承载车生活 H5 页面。
 */
class HomeMidFragment : BaseFragment(), FileChooserCallback {

    /**
     * Recreated from the current activity on every loadWebPage call, and null until the first
     * load.
     */
    private var preferences: AppPreferences? = null
    /**
     * Built once per instance from ServerConfig's base URL plus the fixed page path.
     */
    private val webUrl: String = ShiftServer.getInstance().baseUrl + "/pages/carlife_act/cl_main_index.html"

    /**
     * 拼接用户、定位和版本参数后加载页面，公共参数放在 ejylog 请求头中。
     */
    private fun loadWebPage() {
        preferences = AppPreferences(activity)
        if (TextUtils.isEmpty(webUrl)) {
            return
        }
        val params = HashMap<String, String>()
        // RF carries the page URL percent-encoded so its separators survive inside the header
        // value, e.g. "a:b/c" becomes "a%3Ab%2Fc".
        params["RF"] = URLEncoder.encode(webUrl, "UTF-8")
        val commonParams = EventReporter.getInstance().addCommonParams(params)
        val sb = StringBuffer()
        // Every pair gets a leading '&', so the header value itself starts with '&', e.g. RF=r
        // plus a common k=v gives "&RF=r&k=v" in the returned map's iteration order.
        for ((key, value) in commonParams) {
            sb.append("&" + key + "=" + value)
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["ejylog"] = sb.toString()
        val userId = preferences!!.getUserId()
        val carType = preferences!!.getInt("cartype")
        val appUtils = AppUtils(activity)
        // Both coordinates default to an empty string, so without a saved location the query
        // carries "latitude=&longitude="; the casts require the stored values to be Strings.
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        val webView: WebView = rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
        // userId and carType are each sent under two spellings, os_type is fixed to 2, and these
        // values are appended without URL encoding.
        val url = webUrl + "?userId=" + userId + "&user_id=" + userId + "&latitude=" + latitude +
                "&longitude=" + longitude + "&car_type=" + carType + "&carType=" + carType +
                "&os_type=2&osType=2&versionId=" + appUtils.getVersionName() + "&version=" + appUtils.getVersionName() +
                "&versionBuild=" + appUtils.getVersionCode()
        webView.loadUrl(url, headers)
        // Reports the same URL and headers to GrowingIO's VdsAgent after the real load.
        VdsAgent.loadUrl(webView, url, headers)
    }

    override fun initViews() {
        // The cast requires a BaseActivity host; a height of 0 leaves the spacer at its
        // layout-defined height.
        val statusBarHeight = (activity as BaseActivity).statusBarHeight
        if (statusBarHeight != 0) {
            val layoutParams = rootView.findViewById<View>(R.id.status_bar_view).layoutParams
            layoutParams.height = statusBarHeight
            rootView.findViewById<View>(R.id.status_bar_view).layoutParams = layoutParams
        }
        val webView: WebView = rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
        val chromeClient = WebViewChromeClient(
            this,
            activity!!,
            rootView.findViewById<TextView>(R.id.home_mid_title),
            rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view).getProgressBar()
        )
        webView.webChromeClient = chromeClient
        VdsAgent.setWebChromeClient(webView, chromeClient)
        // Two separate JsBridge(2) instances are registered, as "Android" and "scBridge", so page
        // scripts can call either name.
        rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
            .addJavascriptInterface(JsBridge(2), "Android")
        rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
            .addJavascriptInterface(JsBridge(2), "scBridge")
        loadWebPage()
        // The isRegistered check keeps a repeated initViews from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        EventReporter.getInstance().onEvent("android_my_interestsowners_index")
    }

    override fun onStyleChanged() {
        super.onStyleChanged()
        // backColor and textColor are hex strings without '#', e.g. "FF6600" parses as #FF6600;
        // parseColor throws on anything that is not valid hex.
        rootView.findViewById<LinearLayout>(R.id.ll_home_mid_header)
            .setBackgroundColor(Color.parseColor("#" + backColor))
        rootView.findViewById<TextView>(R.id.home_mid_title)
            .setTextColor(Color.parseColor("#" + textColor))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initViews.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 支付结果回调：成功或失败时执行页面对应的 JS，否则重新加载页面。
     */
    @Subscribe(sticky = true)
    fun onEvent(event: WebPayEvent) {
        // Checks run in order: a msg containing SUCCESS with successCallBack set runs that script,
        // then FAIL with failCallBack set runs that one; anything else, including SUCCESS with no
        // success callback, reloads the whole page.
        if (event.msg.contains("SUCCESS") && !TextUtils.isEmpty(successCallBack)) {
            val webView: WebView = rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
            // The "javascript:" prefix makes loadUrl evaluate the callback text inside the current
            // page instead of navigating away.
            val script = "javascript:" + successCallBack
            webView.loadUrl(script)
            VdsAgent.loadUrl(webView, script)
        } else if (event.msg.contains("FAIL") && !TextUtils.isEmpty(failCallBack)) {
            val webView: WebView = rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view)
            val script = "javascript:" + failCallBack
            webView.loadUrl(script)
            VdsAgent.loadUrl(webView, script)
        } else {
            loadWebPage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, so each switch to or from this tab reloads with the current
        // user and location.
        loadWebPage()
    }

    override val layoutId: Int get() {
        return R.layout.home_mid_fragment
    }

    override fun initData() {}

    override fun initListeners() {}

    override fun uploadFile(uploadMsg: ValueCallback<Uri>, acceptType: String) {
    }

    override fun openFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
    }
}
