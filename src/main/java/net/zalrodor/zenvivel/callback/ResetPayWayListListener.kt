/*
 * Click handler for a confirm dialog. It records the click with VdsAgent, dismisses the dialog,
 * then calls resetGetPayWayList on the view reached through the CardPayCallback2's presenter.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class ResetPayWayListListener constructor(presenter: CardPayCallback2,dialog: ConfirmDialog):View.OnClickListener
{
    private var presenter:CardPayCallback2 = presenter;
    private var dialog:ConfirmDialog = dialog;
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        presenter.presenter.view.resetGetPayWayList();
    }
}
