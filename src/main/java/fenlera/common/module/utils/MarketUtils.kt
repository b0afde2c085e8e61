package fenlera.common.module.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object MarketUtils {

    /**
     * Opens this app's page in the device's app store (upgrade through the store channel);
     * a toast when no store is installed.
     */
    @JvmStatic
    fun goStatusChannel() {
        val context = AppUtils.getContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("未找到应用市场")
        }
    }
}
