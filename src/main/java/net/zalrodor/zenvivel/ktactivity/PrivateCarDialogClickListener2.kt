/*
 * Confirm handler for a PayDialog: logs the click with VdsAgent, dismisses the dialog, then asks
 * KPrivateCarTwoActivity to create the order.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.PayDialog

internal class PrivateCarDialogClickListener2(private val activity: KPrivateCarTwoActivity,
                                              private val dialog: PayDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        activity.createOrder()
    }

}
