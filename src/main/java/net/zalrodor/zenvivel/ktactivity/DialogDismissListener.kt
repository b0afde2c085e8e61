/*
 * Click listener that reports the click to GrowingIO and then dismisses the dialog given at
 * construction, whichever view was clicked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }

}
