/*
 * Click listener that reports the click to GrowingIO through VdsAgent and then dismisses the
 * dialog it was built with.
 */
package net.zalrodor.zenvivel.kfragment

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DialogCloseClickListener(private val dialog: Dialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
