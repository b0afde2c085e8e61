/*
 * Handles a choice in the bank list dialog, which is closed first. An index one past the last bank
 * starts the web payment. Any other index selects that bank, stores its id and phone on the
 * activity and sends an SMS code through the verify dialog.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.widget.BankListDialog

class BankSelectListener(
    private val activity: KChooseConfirmPayWayActivity,
    private val dialog: BankListDialog,
    private val banks: List<NoCardBankListBean.DataBean.UserBankInfosBean>
) : BankListDialog.BankSelectCallback {
    override fun onClick(which: Int) {
        dialog.dismiss()
        // The entry after the last bank opens the web payment
        if (which == banks.size) {
            activity.launchWebPay()
            return
        }

        // For example, with 3 banks, which 0 to 2 reaches here while 3 went to launchWebPay.
        val bank = banks[which]
        val smsDialog = activity.smsCodeVerifyDialog
        smsDialog?.setUserBank(bank)
        activity.userBankId = bank.userBankId
        activity.userPhone = bank.userPhone
        activity.smsCodeVerifyDialog?.send()

        // After the send, an existing countdown timer is cancelled and the SMS dialog reset.
        val cd = activity.smsCodeVerifyDialog?.CountdownTimer
        if (cd != null) {
            cd.cancel()
            activity.smsCodeVerifyDialog?.reset()
        }
    }
}
