/*
 * Click listener that hands the click to the GrowingIO agent and then closes its ConfirmDialog2;
 * it keeps no other state.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

internal class DismissClickListener(private val dialog: ConfirmDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
