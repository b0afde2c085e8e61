package fenlera.web.export.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

import fenlera.web.export.router.service.IWebService

/**
 * H5 页面入口：各模块经 ARouter 打开 web 模块的页面。
 */
open class WebServiceUtil {
    companion object {
        const val PATH_WEB_MASK = "/web/ui/mask"
        const val PATH_WEB_STATIC = "/web/ui/static"
        const val PATH_WEB_ORDER_PAY = "/web/ui/order_pay"
        const val PATH_WEB_PLUS = "/web/ui/plus"

        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_PAY_SCENES = "payScenes"
        const val EXTRA_PAY_TYPE = "payType"

        fun initService(): IWebService? {
            return ARouter.getInstance().build("/web/service").navigation() as? IWebService
        }

        /**
         * 通用 H5 页面（带 JS 交互与进度条）
         * context 为空时由 ARouter 以应用上下文启动；title 为空时显示网页标题
         */
        fun navigateMaskPage(context: Context? = null, url: String, title: String? = null) {
            ARouter.getInstance().build(PATH_WEB_MASK)
                .withString(EXTRA_URL, url)
                .withString(EXTRA_TITLE, title)
                .navigation(context)
        }

        /**
         * 静态页面（协议、说明）
         */
        fun navigateStaticPage(url: String) {
            ARouter.getInstance().build(PATH_WEB_STATIC)
                .withString(EXTRA_URL, url)
                .navigation()
        }

        /**
         * H5 支付页面（农行、易宝），关闭时以 LivePayResult 发出 "pay_unite_notice_result"
         * payScenes 见 LivePayCustomScenes，payType 见 LivePayConstants
         */
        fun navigateOrderPayPage(payScenes: Int, payType: Int, title: String, url: String) {
            ARouter.getInstance().build(PATH_WEB_ORDER_PAY)
                .withInt(EXTRA_PAY_SCENES, payScenes)
                .withInt(EXTRA_PAY_TYPE, payType)
                .withString(EXTRA_TITLE, title)
                .withString(EXTRA_URL, url)
                .navigation()
        }

        /**
         * E加会员页面
         */
        fun navigateEPlusPayPage(url: String) {
            ARouter.getInstance().build(PATH_WEB_PLUS)
                .withString(EXTRA_URL, url)
                .navigation()
        }
    }
}
