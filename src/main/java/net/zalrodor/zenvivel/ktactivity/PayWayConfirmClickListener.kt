package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayConfirmClickListener(val activity: KChoosePayWayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // A missing dialog or an empty code sends nothing. payWithoutCard gets the current order,
        // payWay and bankPayType.
        var verifyCode = activity.verifyCodeDialog?.getCode()
        if (!TextUtils.isEmpty(verifyCode)) {
            activity.mPresenter.payWithoutCard(activity.orderId, verifyCode, activity.payWay, activity.bankPayType)
        }
    }
}
