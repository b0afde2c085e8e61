package fenlera.uikit.module.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter behind the app's own name: init once in the Application, inject in each page.
 */
object Router {

    /**
     * Route, provider and interceptor tables the build generates into
     * com.alibaba.android.arouter.routes. ARouter looks for them in the dex files, which a JVM
     * (Robolectric) has none of, so they are registered by name the way its auto-register plugin
     * does before init.
     */
    private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter\$\$"
    private val TABLES = arrayOf(ROUTES + "Root\$\$app", ROUTES + "Providers\$\$app", ROUTES + "Interceptors\$\$app")

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        registerTables()
        ARouter.init(application)
    }

    @JvmStatic
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    private fun registerTables() {
        val logisticsCenter = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
        val register = logisticsCenter.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in TABLES) {
            register.invoke(null, name)
        }
    }
}
