/*
 * Click handler that closes the activity's photo dialog if one exists, then opens an ACTION_PICK
 * chooser for images in external media storage.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PickImageClickListener3(private val activity: UserInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (activity.photoDialog!=null) {
            activity.photoDialog?.dismiss()
        }
        var intent: Intent? = Intent(Intent.ACTION_PICK)

        intent?.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The pick result comes back to the activity's onActivityResult under albumRequestCode.
        activity.startActivityForResult(intent, activity.albumRequestCode)
    }
}
