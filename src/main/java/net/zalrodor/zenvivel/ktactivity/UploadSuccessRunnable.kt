/*
 * Runs 300 ms after a successful upload: it makes upload_success_dialog visible and schedules an
 * UploadSuccessDismisser, built from itself, on the same activity handler 1000 ms later.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.RelativeLayout

import net.zalrodor.zenvivel.R

internal class UploadSuccessRunnable(
    internal val callback: UploadIdCardCallback
) : Runnable {
    override fun run() {
        val dialogView = callback.activity.findViewById<RelativeLayout>(R.id.upload_success_dialog)
        dialogView.visibility = View.VISIBLE
        callback.activity.handler
            .postDelayed(UploadSuccessDismisser(this), 1000L)
    }
}
