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
        // The dialog lists one extra row after the cards. An index equal to bankList.size means
        // web pay; for example, 3 cards give rows 0–2 and row 3.
        if (which == bankList.size) {
            KChoosePayWayActivity.invokeStartWebPay(activity)
        } else {
            val bankBean = bankList[which] as NoCardBankListBean.DataBean.UserBankInfosBean
            // The verify-code dialog may be null, so each use is skipped when it is absent.
            KChoosePayWayActivity.getVerifyCodeDialog(activity)?.setBankInfo(bankBean)
            //记录所选银行卡的ID和手机号
            KChoosePayWayActivity.setUserBankId(activity, bankBean.userBankId)
            KChoosePayWayActivity.setUserPhone(activity, bankBean.userPhone)
            KChoosePayWayActivity.getVerifyCodeDialog(activity)?.startCountDown()
            KChoosePayWayActivity.getVerifyCodeDialog(activity)?.countDownTimer?.apply {
                cancel()
                KChoosePayWayActivity.getVerifyCodeDialog(activity)?.resetState()
            }
        }
    }

}
