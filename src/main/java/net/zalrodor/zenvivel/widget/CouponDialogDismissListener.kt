/*
 * Close handler for a FaceToFaceDialog: each click is reported to VdsAgent, then the dialog is
 * dismissed.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CouponDialogDismissListener(private val dialog: FaceToFaceDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
