/*
 * Intercepts ARouter navigation and gates two paths on a stored login flag, while every other path
 * continues at once. For those two paths, a logged-in user continues to the page. Otherwise
 * one-key login or the login page is started and the original navigation is interrupted. init
 * stores the context that process checks.
 */
package fenlera.home.module.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import fenlera.common.module.utils.StoreUtils
import fenlera.login.export.router.LoginServiceUtil
import fenlera.login.module.uitl.OneKeyLoginUtil

/**
 * @desc : 拦截器
 */
@Interceptor(name = "测试拦截器", priority = 1)
class OptionInterceptor : IInterceptor {

    var mContext: Context? = null

    override fun init(mContext: Context?) {
        this.mContext = mContext
    }

    /**
     * A null postcard skips every branch, so the callback is not called.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.run {
            when (path) {
                // 消息页面和订单列表页面才需要拦截
                "/me/ui/message",
                "/order/ui/list" -> {
                    if (mContext == null) {
                        return@run
                    }

                    // The stored result is treated as nullable, and null counts the same as logged
                    // out.
                    val isLogin = StoreUtils.getInstance().getBoolean("is_login", false)
                    if (isLogin == null || !isLogin) {
                        // 判断是否本机认证
                        if (OneKeyLoginUtil.sdkAvailable) {
                            // When the one-key SDK is available, it handles the login instead of
                            // the login page.
                            OneKeyLoginUtil.configLoginTokenPort()
                        } else {
                            // 进入登录页
                            if (callback != null && !OneKeyLoginUtil.sdkAvailable) {
                                LoginServiceUtil.navigateLoginPage()
                            }
                        }
                        // Logged out, the page is not opened: the log-in page stands in for it.
                        callback?.onInterrupt(null)
                    } else {
                        // The postcard passes on unchanged only when the flag is true.
                        callback?.onContinue(postcard)
                    }

                }
                else -> callback?.onContinue(postcard)
            }
        }

    }


}
