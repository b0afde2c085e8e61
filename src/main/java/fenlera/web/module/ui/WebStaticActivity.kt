package fenlera.web.module.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.web.export.router.WebServiceUtil
import fenlera.web.module.R
import fenlera.web.module.databinding.WebStaticActivityBinding
import fenlera.web.module.widget.WebViewHelper

/**
 * 静态页面（协议、说明），不注入 JS 接口。
 */
@Route(path = "/web/ui/static")
class WebStaticActivity : BaseAppBindActivity<WebStaticActivityBinding>() {

    private var webView: WebView? = null

    override fun layoutRes(): Int = R.layout.web_static_activity

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true).setTitle("")
            .setBgColor(R.color.white)
            .build()
    }

    override fun injectTarget(): View? = null

    override fun initialize(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(WebServiceUtil.EXTRA_URL).orEmpty()
        webView = WebViewHelper.create(this, binding.webViewContainer, binding.progressBar).also {
            it.loadUrl(url)
        }
    }

    override fun onDestroy() {
        WebViewHelper.release(binding.webViewContainer, webView)
        webView = null
        super.onDestroy()
    }
}
