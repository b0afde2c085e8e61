/*
 * Click listener for a ConfirmDialog button. It reports the click to GrowingIO's VdsAgent and then
 * closes the dialog.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class DismissDialogListener internal constructor(internal val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
