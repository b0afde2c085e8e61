/*
 * Runs after a successful save or payment. It first asks the media scanner to index the file, then
 * calls doCallBack(1) when the context is either web activity type. Finally it always posts
 * WebPayEvent("SUCCESS").
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.base.BaseWebActivity
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.web.KBaseWebActivity
import java.io.File

internal class PaySuccessTask(private val context: Context, private val file: File) : Runnable {

    override fun run() {
        // let the media scanner pick up the saved file
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        if (context is BaseWebActivity) {
            context.doCallBack(1)
        } else if (context is KBaseWebActivity) {
            context.doCallBack(1)
        }

        EventBus.getDefault().post(WebPayEvent("SUCCESS"))
    }
}
