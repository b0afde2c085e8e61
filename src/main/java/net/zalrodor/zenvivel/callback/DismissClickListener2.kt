/*
 * Reports the click to the VdsAgent hook, then dismisses the ConfirmDialog2 this listener was
 * built with.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

internal class DismissClickListener2(val dialog: ConfirmDialog2): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
