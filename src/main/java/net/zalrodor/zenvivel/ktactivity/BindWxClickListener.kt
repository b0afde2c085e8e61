/*
 * Click handler for a button inside the ConfirmDialog passed as ref; it reports the click to
 * VdsAgent, then hands the activity to the static KtBindWxActivity.startUpdateBinding.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class BindWxClickListener(
    private val activity: KtBindWxActivity,
    private val ref: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The dialog is closed before the binding update starts.
        ref.dismiss()
        KtBindWxActivity.startUpdateBinding(activity)
    }
}
