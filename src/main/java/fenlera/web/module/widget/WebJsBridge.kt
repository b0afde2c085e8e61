package fenlera.web.module.widget

import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.login.export.router.LoginServiceUtil
import fenlera.web.export.router.WebServiceUtil
import fenlera.web.module.dialog.WebCallMobileDialog

import org.json.JSONObject

/**
 * H5 调用原生的接口，以 "Android" 注入网页。JS 调用在后台线程，界面操作切回主线程。
 * onOpenAnother 为空时 openAnotherWebViewToShow 改为新开页面。
 */
class WebJsBridge(
    private val activity: FragmentActivity,
    private val onOpenAnother: ((String) -> Unit)? = null
) {

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun closeWebView(msg: String?) {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun jsCallToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            activity.runOnUiThread { ToastUtils.showToast(msg!!) }
        }
    }

    /**
     * 打开新页面 {"url": "...", "isReturnCloseDialog": 1}，为 1 时关闭当前页
     */
    @JavascriptInterface
    fun openNewPage(json: String?) {
        if (TextUtils.isEmpty(json)) return
        try {
            val jsonObject = JSONObject(json!!)
            val url = jsonObject.optString("url")
            val isReturnClose = jsonObject.optInt("isReturnCloseDialog")
            if (!TextUtils.isEmpty(url)) {
                activity.runOnUiThread {
                    WebServiceUtil.navigateMaskPage(activity, url)
                    if (isReturnClose == 1) {
                        activity.finish()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在本页第二个网页层中打开 {"url": "..."}
     */
    @JavascriptInterface
    fun openAnotherWebViewToShow(json: String?) {
        if (TextUtils.isEmpty(json)) return
        try {
            val url = JSONObject(json!!).optString("url")
            if (!TextUtils.isEmpty(url)) {
                activity.runOnUiThread {
                    onOpenAnother?.invoke(url) ?: WebServiceUtil.navigateMaskPage(activity, url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 网页需要登录：未登录时打开登录页
     */
    @JavascriptInterface
    fun jsCallNeedLogin(msg: String?) {
        val isLogin = StoreUtils.getInstance().getBoolean("is_login", false) ?: false
        if (!isLogin) {
            activity.runOnUiThread { LoginServiceUtil.navigateLoginPage() }
        }
    }

    /**
     * 拨打油站电话：弹出确认框
     */
    @JavascriptInterface
    fun jsCallPhone(mobile: String?) {
        if (TextUtils.isEmpty(mobile)) return
        activity.runOnUiThread {
            WebCallMobileDialog.newInstance(mobile!!).show(activity.supportFragmentManager, "web_call_mobile")
        }
    }

    companion object {
        const val NAME = "Android"
    }
}
