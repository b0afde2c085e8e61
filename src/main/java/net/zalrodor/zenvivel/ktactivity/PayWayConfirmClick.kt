package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.VerifyCodeDialog

class PayWayConfirmClick(private val activity: KChoosePayWayActivity) : VerifyCodeDialog.ConfirmCallback {

    override fun onConfirm() {
        // After an H5 success, the flag is used up once and the bank-code success path runs
        // instead of confirming payment.
        if (KChoosePayWayActivity.isH5Success(activity)) {
            activity.sendBankCodeSuccess()
            KChoosePayWayActivity.setH5Success(activity, false)
            return
        }
        KChoosePayWayActivity.getPresenter(activity).confirmPayment(
            KChoosePayWayActivity.getOrderId(activity),
            KChoosePayWayActivity.getUserBankId3(activity),
            KChoosePayWayActivity.getPayWay3(activity),
            KChoosePayWayActivity.getBankPayType3(activity)
        )
    }
}
