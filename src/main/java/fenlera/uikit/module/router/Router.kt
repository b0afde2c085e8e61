package fenlera.uikit.module.router

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter behind the app's own name: init once in the Application, inject in each page.
 */
object Router {

    /**
     * Route, provider and interceptor tables of arouter-api itself and of the app (the build
     * writes the app's, see build/arouter.py) in com.alibaba.android.arouter.routes. ARouter
     * looks for them in the dex files, which a JVM (Robolectric) has none of, so they are
     * registered by name the way its auto-register plugin does before init.
     */
    private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter\$\$"
    private val TABLES = arrayOf(
        ROUTES + "Root\$\$arouterapi", ROUTES + "Providers\$\$arouterapi",
        ROUTES + "Root\$\$app", ROUTES + "Providers\$\$app", ROUTES + "Interceptors\$\$app"
    )

    private var initialised = false

    /**
     * Once per Application. A later Application in the same process (each Robolectric test has
     * its own) gets a fresh ARouter: in debug mode the old one is destroyed first, so routes,
     * providers and interceptors are bound to the new Application.
     */
    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
            if (initialised) {
                ARouter.getInstance().destroy()
            }
        }
        registerTables()
        ARouter.init(application)
        initialised = true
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
