/*
 * Closes the picture dialog if one is open and opens the system image picker for external images;
 * the chosen image comes back to the activity's onActivityResult under request code 4504.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PickImageClickListener2(private val activity: KWebActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val dialog: Dialog? = activity.picDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, 4504)
    }
}
