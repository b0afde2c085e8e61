package fenlera.common.module.utils

import android.app.ActivityManager
import android.content.Context
import fenlera.common.module.lication.ApplicationProvider

object AppUtils {

    /**
     * The server environment the app was started for (0 = production).
     */
    @JvmField
    var THE_ENVIRONMENT = 0

    @JvmStatic
    fun getContext(): Context = ApplicationProvider.appContext

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = getContext().packageManager.getPackageInfo(getContext().packageName, 0).versionCode

    @JvmStatic
    fun getVersionName(): String =
        getContext().packageManager.getPackageInfo(getContext().packageName, 0).versionName ?: ""

    @JvmStatic
    fun getProcessName(pid: Int): String? {
        val manager = getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
