/*
 * Application base class that passes each lifecycle callback on to ModuleInitDelegate after the
 * framework's own handling, and stores itself as a static handle in onCreate.
 */
package fenlera.common.module.lication

import android.app.Application
import android.content.Context

open class ApplicationProvider : Application() {

    /**
     * 环境配置参数
     */
    open fun environment(): String = ""

    companion object {
        /**
         * Assigned only in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Application
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ModuleInitDelegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ModuleInitDelegate.apply {
            // Sorting happens just before onCreate, so module onCreate runs by priority, while
            // attachBaseContext earlier ran in registration order.
            reorder()
            onCreate()
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        ModuleInitDelegate.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        ModuleInitDelegate.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ModuleInitDelegate.onTrimMemory(level)
    }

}
