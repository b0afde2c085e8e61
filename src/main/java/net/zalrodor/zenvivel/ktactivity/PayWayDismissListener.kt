/*
 * When the dialog is dismissed, stops the countdown timer of the activity's verification code
 * dialog and resets its countdown button; with no dialog or timer, nothing happens.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface
import android.os.CountDownTimer

class PayWayDismissListener(private val payWayActivity: KChoosePayWayActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        val timer: CountDownTimer? = payWayActivity.verifyCodeDialog?.getCountDownTimer()
        if (timer != null) {
            timer.cancel()
            payWayActivity.verifyCodeDialog?.resetCountDownButton()
        }
    }
}
