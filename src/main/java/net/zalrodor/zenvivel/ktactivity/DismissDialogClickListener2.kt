/*
 * Click handler that reports the click to VdsAgent and then dismisses the ConfirmDialog held in
 * ref, doing nothing else.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class DismissDialogClickListener2(
    private val ref: ConfirmDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        ref.dismiss()
    }
}
