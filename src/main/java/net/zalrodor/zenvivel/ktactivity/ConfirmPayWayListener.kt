/*
 * On verification-code confirm, either completes an H5 payment that already succeeded, clearing
 * its flag so it fires once, or submits the payment through the activity's presenter.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.VerifyCodeDialog

class ConfirmPayWayListener(private val activity: KChooseConfirmPayWayActivity) : VerifyCodeDialog.ConfirmCallback {

    override fun onConfirm() {
        if (activity.isH5PaySuccess) {
            activity.sendBankCodeSuccess()
            activity.isH5PaySuccess = false
        } else {
            activity.presenterFrom.submitPayment(activity.orderId, activity.userBankId, activity.payWay, activity.bankPayType)
        }
    }
}
