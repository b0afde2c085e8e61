package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.VerifyCodeDialog

class PayWayConfirmClick(private val activity: KChoosePayWayActivity) : VerifyCodeDialog.ConfirmCallback {

    override fun onConfirm() {
        // After an H5 success, the flag is used up once and the bank-code success path runs
        // instead of confirming payment.
        if (activity.isH5Success) {
            activity.sendBankCodeSuccess()
            activity.isH5Success = false
            return
        }
        KChoosePayWayActivity.getPresenter(activity).confirmPayment(
            activity.orderId,
            KChoosePayWayActivity.getUserBankId3(activity),
            KChoosePayWayActivity.getPayWay3(activity),
            KChoosePayWayActivity.getBankPayType3(activity)
        )
    }
}
