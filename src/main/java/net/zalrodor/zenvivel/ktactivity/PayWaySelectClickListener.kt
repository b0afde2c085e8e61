/*
 * Click listener that opens the activity's bank list dialog with the pay ways passed in at
 * construction.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWaySelectClickListener internal constructor(private val activity: KChooseConfirmPayWayActivity, private val payWays: List<*>) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // When bankPayType2 is 2, the click does nothing and the bank list stays closed.
        if (activity.bankPayType2 == 2) {
            return
        }
        //选择其他支付方式
        activity.openBankListDialog(payWays)
    }
}
