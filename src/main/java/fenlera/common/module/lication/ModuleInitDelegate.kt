/*
 * Shared registry that forwards each IModuleInit callback to the registered modules in list order;
 * reorder sorts them before onCreate.
 */
package fenlera.common.module.lication

import android.content.Context

object ModuleInitDelegate : IModuleInit {

    private val moduleList = mutableListOf<IModuleInit>()

    override fun attachBaseContext(base: Context) {
        moduleList.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        moduleList.forEach { it.onCreate() }
    }

    override fun onLowMemory() {
        moduleList.forEach { it.onLowMemory() }
    }

    override fun onTerminate() {
        moduleList.forEach { it.onTerminate() }
    }

    override fun onTrimMemory(level: Int) {
        moduleList.forEach { it.onTrimMemory(level) }
    }

    /**
     * 注册模块
     * @param modules Array<out IModuleInit>
     */
    fun register(vararg modules: IModuleInit) {
        moduleList.addAll(modules)
    }

    /**
     * 按优先级重新排序
     */
    fun reorder() {
        if (moduleList.size > 1) {
            // Stable ascending sort: priorities 2, 1, 1 end as the two 1s in registration order,
            // then the 2. With two or more modules, each must be a BaseModuleInit or the cast
            // throws.
            moduleList.sortBy { (it as BaseModuleInit).priority }
        }
    }
}
