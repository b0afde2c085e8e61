package fenlera.common.module.utils

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtil {

    @JvmStatic
    fun getFilesDir(context: Context): File = context.filesDir

    @JvmStatic
    fun getCacheDir(context: Context): File = context.cacheDir

    /**
     * Deletes a downloaded file (the upgrade APK) by name from the app's download folder, the
     * external files folder the upgrade dialogs save into.
     */
    @JvmStatic
    fun delCacheFile(context: Context, name: String): Boolean {
        val folder = context.getExternalFilesDirs(Environment.MEDIA_MOUNTED).firstOrNull() ?: return false
        return File(folder, name).delete()
    }
}
