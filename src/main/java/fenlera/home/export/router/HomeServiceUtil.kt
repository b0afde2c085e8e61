/*
 * Routes to the home module through ARouter by path strings. It can look up a service, open the
 * main screen with a chosen tab and optional extras, or build two dialog fragments whose route
 * results are cast to concrete dialog types. All functions sit in the companion and keep no state,
 * so each call builds a new postcard.
 */
package fenlera.home.export.router

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import fenlera.home.export.router.service.IHomeService
import fenlera.uikit.module.dialog.BaseDialogFragment
import fenlera.uikit.module.dialog.BaseDialogFragment2

/**
 * @desc : 首页模块路由跳转
 */
open class HomeServiceUtil {

    companion object {

        fun initService(): IHomeService? {
            val value = ARouter.getInstance()
                .build("/home/service")
                .navigation()
            // The safe cast returns null when the route yields nothing or an object of another
            // type, so callers get null instead of an exception.
            return value as? IHomeService
        }

        /**
         * This is null whenever the service lookup is null.
         */
        fun navigateClass(): Class<*>? = initService()?.intentClass

        /**
         * 跳转主页
         * @param  currentTab  要显示的标签页
         */
        fun navigateIndexPage(
            currentTab: Int = 0, type: String? = null,
            url: String? = null
        ) {
            ARouter.getInstance().build("/home/ui/main")
                .withInt("currentTab", currentTab)
                .apply {
                    // Extras are added only when non-null, so the target sees an absent key rather
                    // than a null string.
                    type?.let { withString("type", it) }
                    url?.let { withString("url", it) }
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //在新任务中启动
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //将要启动的Activity后的其他 Activity 清除
                }
                .navigation()
        }

        /**
         * 跳转Token失效页面
         */
        fun navigateTokenPage(message: String? = ""): BaseDialogFragment {
            // The route must resolve to a BaseDialogFragment, because the unchecked cast throws
            // otherwise, including when navigation returns null.
            return (ARouter.getInstance()
                .build("/home/ui/token")
                .withString("message", message)
                .navigation()) as BaseDialogFragment
        }

        /**
         * 跳转升级提示页面
         */
        fun navigateUpgradePage(
            url: String,
            buildNo: String,
            instruction: String,
            updateType: String
        ): BaseDialogFragment2 {
            // The same cast rule holds here, and all four strings are passed through unchanged as
            // extras.
            return (ARouter.getInstance()
                .build("/home/ui/upgrade")
                .withString("url", url)
                .withString("buildNo", buildNo)
                .withString("instruction", instruction)
                .withString("updateType", updateType)
                .navigation()) as BaseDialogFragment2
        }
    }

}
