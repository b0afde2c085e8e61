/*
 * Click listener for ContinuePayDialog's button that passes the click to VdsAgent and then
 * dismisses the dialog.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ContinuePayDismissListener(private val dialog: ContinuePayDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
