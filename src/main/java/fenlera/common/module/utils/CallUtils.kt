package fenlera.common.module.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object CallUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    @JvmStatic
    fun callPhone(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
