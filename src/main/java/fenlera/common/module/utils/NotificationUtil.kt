package fenlera.common.module.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationUtil {

    /**
     * Opens this app's notification settings so the user can allow notifications.
     */
    @JvmStatic
    fun requestNotify(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
