/*
 * Finds the login service by ARouter path, passes login calls on to it, and opens the login screen
 * by route. If nothing at "/login/service" is an ILoginService, the as? cast yields null and login
 * does nothing, with no error and no callback.
 */
package fenlera.login.export.router

import android.content.Context
import android.content.Intent
import fenlera.login.export.router.service.ILoginService
import fenlera.uikit.module.component.ComponentCallbackHandling
import com.alibaba.android.arouter.launcher.ARouter

open class LoginServiceUtil {
    companion object {
        fun initService(): ILoginService? {
            return ARouter.getInstance().build("/login/service").navigation() as? ILoginService
        }


        fun login(
            context: Context,
            accessToken: String,
            call: ComponentCallbackHandling<String>
        ) {
            initService()?.login(context, accessToken, call)
        }

        /**
         * 登录
         */
        fun navigateLoginPage() {
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing login screen, so a
            // second copy is not stacked on top.
            ARouter.getInstance()
                .build("/login/ui/login")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

}
