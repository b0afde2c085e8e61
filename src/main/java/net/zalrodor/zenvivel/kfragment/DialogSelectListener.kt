/*
 * Click handler for one choice in a ConfirmDialog, carrying the choice index fixed at
 * construction.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * 关闭弹窗后把选择结果交给页面处理。
 */
internal class DialogSelectListener(
    val fragment: KStationFragment,
    val dialog: ConfirmDialog,
    val index: Int
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The dialog is dismissed before handleDialogConfirm receives the index, so the dialog is
        // already closing when the fragment acts on the choice.
        dialog.dismiss()
        fragment.handleDialogConfirm(index)
    }
}
