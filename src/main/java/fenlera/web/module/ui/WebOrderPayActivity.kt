package fenlera.web.module.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.web.export.model.LivePayResult
import fenlera.web.export.router.WebServiceUtil
import fenlera.web.module.R
import fenlera.web.module.databinding.WebOrderPayBinding
import fenlera.web.module.widget.WebViewHelper

/**
 * H5 支付页（农行、易宝）。离开页面时发出 LivePayResult(payType, null, payScenes)，
 * 由发起支付的页面向后台查询支付结果。
 */
@Route(path = "/web/ui/order_pay")
class WebOrderPayActivity : BaseAppBindActivity<WebOrderPayBinding>() {

    private var webView: WebView? = null
    private var payScenes = 0
    private var payType = 0

    override fun layoutRes(): Int = R.layout.web_order_pay

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true)
            .setTitle(intent.getStringExtra(WebServiceUtil.EXTRA_TITLE).orEmpty())
            .setBgColor(R.color.white)
            .build()
    }

    override fun injectTarget(): View? = null

    override fun initialize(savedInstanceState: Bundle?) {
        payScenes = intent.getIntExtra(WebServiceUtil.EXTRA_PAY_SCENES, 0)
        payType = intent.getIntExtra(WebServiceUtil.EXTRA_PAY_TYPE, 0)
        val url = intent.getStringExtra(WebServiceUtil.EXTRA_URL).orEmpty()
        webView = WebViewHelper.create(this, binding.webViewContainer, binding.progressBar).also {
            it.loadUrl(url)
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            LiveEventBus.get<LivePayResult>("pay_unite_notice_result")
                .post(LivePayResult(payType, null, payScenes))
        }
        WebViewHelper.release(binding.webViewContainer, webView)
        webView = null
        super.onDestroy()
    }
}
