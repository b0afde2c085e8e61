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
import fenlera.web.module.databinding.WebPlusActivityBinding
import fenlera.web.module.widget.WebJsBridge
import fenlera.web.module.widget.WebViewHelper

/**
 * E加会员页面：H5 带 JS 交互，可在第二层打开说明页。
 */
@Route(path = "/web/ui/plus")
class WebPlusActivity : BaseAppBindActivity<WebPlusActivityBinding>() {

    private var webView: WebView? = null
    private var anotherWebView: WebView? = null

    override fun layoutRes(): Int = R.layout.web_plus_activity

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true).setTitle("E加会员")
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
        if (keyCode == KeyEvent.KEYCODE_BACK && closeAnother()) {
            return true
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
