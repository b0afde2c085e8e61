/*
 * Opens the system image picker from KOnlineCarActivity. Nothing happens while the activity is
 * finishing. Otherwise the pick dialog is closed if present, then an ACTION_PICK intent over
 * external images starts.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.provider.MediaStore
import android.view.View

internal class PickImageClickListener(private val activity: KOnlineCarActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFinishing) {
            return
        }

        val dialog = activity.pickDialog
        if (dialog != null) {
            dialog.dismiss()
        }

        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The picked image comes back under albumRequestCode.
        activity.startActivityForResult(intent, activity.albumRequestCode)
    }
}
