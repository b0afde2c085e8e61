package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PayWayItemClickListener4(private val activity: KChoosePayWayActivity) : AdapterView.OnItemClickListener{
    @Instrumented
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        VdsAgent.onItemClick(this, p0, p1, p2, p3)
        // p2 is a position in recommendList.
        activity.selectPaymentItem(activity.recommendList, p2)
        // Setting the bank and pay lists to -1 clears their selection, so only the clicked
        // recommended item stays selected across the three adapters.
        if (activity.bankAdapter != null) {
            activity.bankAdapter!!.setSelectedPosition(-1)
        }
        if (activity.payAdapter != null) {
            activity.payAdapter!!.setSelectedPosition(-1)
        }
        if (activity.recommendAdapter != null) {
            activity.recommendAdapter!!.setSelectedPosition(p2)
        }
    }

}
