/*
 * Click handler for the bank-discount entry on KChoosePayWayActivity: it logs the click, then
 * shows a PayWayDialog built from a copy of the activity's bank list and keeps that dialog in the
 * activity's loadingDialog field.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.PayWayDialog

internal class BankDiscountClickListener (private val activity: KChoosePayWayActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        EventReporter.getInstance().sendClickEvent("android_methodpayment_bankdiscount_index")
        activity.loadingDialog = PayWayDialog(activity, ArrayList(activity.bankList))
        activity.loadingDialog?.let {
            it.show()
            VdsAgent.showDialog(it)
        }
        // Records the visit under "bankMoreHui" before the youhui_point view is hidden on this
        // screen.
        SpUtils.put(activity, "bankMoreHui", true)
        val point = activity.findViewById<View>(R.id.youhui_point)
        point.visibility = View.GONE
    }
}
