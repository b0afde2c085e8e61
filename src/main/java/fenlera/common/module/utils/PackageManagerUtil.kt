package fenlera.common.module.utils

import android.content.Context

object PackageManagerUtil {

    /**
     * Package names of the apps installed on the device (those this app may see).
     */
    @JvmStatic
    fun getInstalledApps(context: Context): List<String> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }
}
