/*
 * Confirm button in the FirstTagDialog on KStationDetailActivity2. The dialog is dismissed before
 * KStationDetailActivity2.navigateToPay runs, so it is closed before payment navigation starts.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.FirstTagDialog

/**
 * [KStationDetailActivity2] 弹窗中确定按钮的点击事件监听
 *
 */
class StationDialogConfirmListener(private val activity: KStationDetailActivity2,
                                   private val dialog: FirstTagDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        dialog.dismiss()
        KStationDetailActivity2.navigateToPay(activity)
    }

}
