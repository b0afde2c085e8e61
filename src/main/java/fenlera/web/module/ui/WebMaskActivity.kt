package fenlera.web.module.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.web.export.router.WebServiceUtil
import fenlera.web.module.R
import fenlera.web.module.databinding.WebMaskActivityBinding
import fenlera.web.module.widget.WebJsBridge
import fenlera.web.module.widget.WebViewHelper

/**
 * 通用 H5 页面：带 JS 交互与进度条；网页可在第二层（webViewContainer2）再打开一个页面，返回时先关闭它。
 */
@Route(path = "/web/ui/mask")
class WebMaskActivity : BaseAppBindActivity<WebMaskActivityBinding>() {

    private var webView: WebView? = null
    private var anotherWebView: WebView? = null

    override fun layoutRes(): Int = R.layout.web_mask_activity

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true)
            .setTitle(intent.getStringExtra(WebServiceUtil.EXTRA_TITLE).orEmpty())
            .setBgColor(R.color.white)
            .build()
    }

    override fun injectTarget(): View? = null

    override fun initialize(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(WebServiceUtil.EXTRA_URL).orEmpty()
        webView = WebViewHelper.create(this, binding.webViewContainer, binding.progressBar).also {
            it.addJavascriptInterface(WebJsBridge(this) { another -> showAnother(another) }, WebJsBridge.NAME)
            it.loadUrl(url)
        }
    }

    private fun showAnother(url: String) {
        closeAnother()
        binding.webViewContainer2.visibility = View.VISIBLE
        anotherWebView = WebViewHelper.create(this, binding.webViewContainer2, binding.progressBar).also {
            it.addJavascriptInterface(WebJsBridge(this), WebJsBridge.NAME)
            it.loadUrl(url)
        }
    }

    private fun closeAnother(): Boolean {
        val another = anotherWebView ?: return false
        WebViewHelper.release(binding.webViewContainer2, another)
        anotherWebView = null
        binding.webViewContainer2.visibility = View.GONE
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeAnother()) return true
            webView?.let {
                if (it.canGoBack()) {
                    it.goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        closeAnother()
        WebViewHelper.release(binding.webViewContainer, webView)
        webView = null
        super.onDestroy()
    }
}
