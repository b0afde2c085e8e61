package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.NoCardBankListBean

internal class PayWayClickListener2(val activity: KChoosePayWayActivity, val list: List<NoCardBankListBean.DataBean.UserBankInfosBean>) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // When bankPayType is 2, the click does nothing. Otherwise the bank list dialog receives
        // the list.
        if (activity.bankPayType == 2) {
            return
        }

        activity.showNoCardBankList(list)
    }
}
