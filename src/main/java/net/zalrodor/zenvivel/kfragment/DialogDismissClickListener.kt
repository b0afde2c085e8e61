/*
 * Reports each click to GrowingIO via VdsAgent, then dismisses the dialog passed in at
 * construction.
 */
package net.zalrodor.zenvivel.kfragment

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
