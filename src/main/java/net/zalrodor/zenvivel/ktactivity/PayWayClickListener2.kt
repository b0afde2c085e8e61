package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayClickListener2(val activity: KChoosePayWayActivity, val list: MutableList<AddBankBean.DataBean>?) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // When bank_payType3 is 2, the click does nothing. Otherwise the dialog receives the list,
        // which may be null.
        if (activity.bank_payType3 == 2) {
            return
        }

        activity.showNoCardBankDialog(list)
    }
}
