/*
 * When the dialog is dismissed, cancels the SMS verify dialog's countdown timer and resets that
 * dialog. Nothing happens when there is no timer.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal class CountdownDismissListener(private val activity: KChooseConfirmPayWayActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val cd = (activity.smsCodeVerifyDialog)?.CountdownTimer
        if (cd != null) {
            cd.cancel()
            (activity.smsCodeVerifyDialog)?.reset()
        }
    }
}
