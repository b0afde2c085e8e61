/*
 * Passes a click to VdsAgent and then dismisses the PrivilegeDialog it was built with.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DialogDismissListener(private val dialog: PrivilegeDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
