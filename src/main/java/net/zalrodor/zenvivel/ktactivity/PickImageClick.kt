/*
 * Opens the system picker for images in external storage after closing the photo source dialog.
 * The chosen image returns to the activity under ALBUM_REQUEST_CODE.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PickImageClick(private val activity: KOnlineCarTwoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // Nothing happens once the activity is finishing, so no picker starts over a closing
        // screen.
        if (activity.isFinishing) return

        activity.selectPicDialog?.dismiss()

        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, activity.ALBUM_REQUEST_CODE)
    }
}
