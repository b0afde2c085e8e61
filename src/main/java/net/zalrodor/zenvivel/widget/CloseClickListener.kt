/*
 * Reports the click to the GrowingIO VdsAgent and then dismisses the PayWayDialog it was created
 * with.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CloseClickListener(private val dialog: PayWayDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
