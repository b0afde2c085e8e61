/*
 * Listener for the confirm button of PayPresenter's confirmation dialog. It logs the click with
 * VdsAgent, closes the dialog, and creates the order with the map captured when the dialog was
 * built.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class PayConfirmListener internal constructor(private val payPresenter: PayPresenter, private val dialog: ConfirmDialog, private val params: HashMap<String, String>) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        payPresenter.startCreateOrder(params)
    }
}
