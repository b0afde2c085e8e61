/*
 * On a click, reads the code held by the activity's verifyCodeDialog and passes it, with the order
 * id and both pay-way values, to presenter.payWithCard.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ConfirmPayClickListener2 internal constructor(private val activity: KChooseConfirmPayWayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // A missing dialog or an empty code ends the click with no request, so payWithCard only
        // ever receives a non-empty code.
        val verifyCode = if (activity.verifyCodeDialog != null) activity.verifyCodeDialog?.verifyCode else null
        if (!TextUtils.isEmpty(verifyCode)) {
            activity.presenter.payWithCard(activity.orderId, verifyCode, activity.payWay2, activity.bankPayType2)
        }
    }

}
