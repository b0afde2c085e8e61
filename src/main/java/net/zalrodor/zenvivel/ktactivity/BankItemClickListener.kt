/*
 * Handles a pick in the bank-card dialog of KChoosePayWayActivity. The dialog closes first, then
 * either web payment starts or the chosen card becomes the card the verification-code dialog and
 * the activity work with.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.widget.BankListDialog
import net.zalrodor.zenvivel.widget.VerifyCodeDialog

/**
 * [KChoosePayWayActivity] 银行卡列表选择框列表项点击回调
 *
 */
class BankItemClickListener(private val activity: KChoosePayWayActivity, private val dialog: BankListDialog,
                            private val bankList: MutableList<*>) : BankListDialog.BankSelectCallback {

    override fun onClick(which: Int) {
        dialog.dismiss()
        // A position equal to the list size is one past the last card and means web pay. With 3
        // cards, position 3 starts web pay, and 0 to 2 pick a card.
        if (which == bankList.size) {
            activity.startWebPay()
        } else {
            // The cast assumes every list element is a UserBankInfosBean; any other element type
            // throws.
            val bankBean = bankList[which] as NoCardBankListBean.DataBean.UserBankInfosBean
            activity.verifyCodeDialog?.setBankInfo(bankBean)
            //记录所选银行卡的ID和手机号
            activity.userBankId = bankBean.userBankId
            activity.userPhone = bankBean.userPhone
            // If the dialog holds a countdown timer, it is cancelled and the send-code button is
            // reset after the countdown resumes.
            activity.verifyCodeDialog?.resumeCountDown()
            activity.verifyCodeDialog?.getCountDownTimer()?.apply {
                cancel()
                activity.verifyCodeDialog?.resetCountDownButton()
            }
        }
    }

}
