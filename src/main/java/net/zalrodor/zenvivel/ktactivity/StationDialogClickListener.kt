/*
 * Confirm-button handler for one StationConfirmDialog: it records the click, dismisses that
 * dialog, then continues to payment through KStationDetailActivity2's navigateToPay.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.StationConfirmDialog

/**
 *
 * 弹窗中的点击监听
 */
internal class StationDialogClickListener(private val activity: KStationDetailActivity2, private val dialog: StationConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // 取消弹窗
        dialog.dismiss()
        KStationDetailActivity2.navigateToPay(activity)
    }
}
