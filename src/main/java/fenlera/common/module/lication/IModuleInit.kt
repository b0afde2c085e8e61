package fenlera.common.module.lication

import android.content.Context

/**
 * Every callback has an empty default, so a module overrides only the ones it needs.
 */
interface IModuleInit {
    /**
     * 此回调在 {@link ContentProvider#onCreate} 之前调用，比 {@link #onCreate} 更早
     */
    fun attachBaseContext(base: Context) {

    }

    /**
     * 初始化
     */
    fun onCreate() {

    }

    /**
     * 低内存
     */
    fun onLowMemory() {

    }


    /**
     * 谨慎使用 不会在生产环境中执行
     * 模块的生命结束 不建议使用
     */
    fun onTerminate() {

    }

    /**
     * @param level 内存裁剪级别
     */
    fun onTrimMemory(level: Int) {

    }
}
