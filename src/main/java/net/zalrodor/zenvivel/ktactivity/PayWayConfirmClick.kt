package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.widget.VerifyCodeDialog

class PayWayConfirmClick(private val activity: KChoosePayWayActivity) : VerifyCodeDialog.ConfirmCallback {

    override fun onClickSendCode() {
        // After an H5 success, the flag is used up once and the bank-code success path runs
        // instead of sending the bank code.
        if (activity.isH5Success) {
            activity.sendBankCodeSuccess()
            activity.isH5Success = false
            return
        }
        activity.mPresenter.sendBankCode(
            activity.orderId,
            activity.userBankId,
            activity.payWay,
            activity.bankPayType
        )
    }
}
