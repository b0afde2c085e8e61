/*
 * Click listener that reports the click to VdsAgent and then dismisses the ConfirmDialog it was
 * built with.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * The dialog's type allows null, but a null dialog makes every click throw at dismiss.
 */
internal class DismissCustomDialogClickListener internal constructor(private val dialog: ConfirmDialog?) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
            VdsAgent.onClick(this, view)
            dialog!!.dismiss()
        }
}
