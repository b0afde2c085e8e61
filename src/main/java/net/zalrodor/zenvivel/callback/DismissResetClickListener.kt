/*
 * Positive button of the frozen account dialog built in CardPayCallback. It closes the dialog,
 * then calls resetGetPayWayList on the presenter's view, reached through the owning callback.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class DismissResetClickListener(private val owner: CardPayCallback, private val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        owner.presenter.view.resetGetPayWayList()
    }
}
