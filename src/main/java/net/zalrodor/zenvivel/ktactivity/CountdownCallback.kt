/*
 * Drives the code button in LogoutAccountDialogFragment's view during a countdown: each tick
 * rewrites its label with the seconds left, and finishing restores the original label and enables
 * the button again.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.CountDownHelper

class CountdownCallback(private val fragment: LogoutAccountDialogFragment) : CountDownHelper.CountDownListener {
    override fun onTick2(millisUntilFinished: Long) {
        val tvGetCode = fragment.mView.findViewById<TextView>(R.id.tv_get_code)
        // Integer division truncates, so 4999 ms left shows as "倒计时4s".
        tvGetCode.text = "倒计时" + millisUntilFinished / 1000 + "s"
    }

    override fun onFinish() {
        val tvGetCode = fragment.mView.findViewById<TextView>(R.id.tv_get_code)
        tvGetCode.text = "获取验证码"
        val tvGetCode2 = fragment.mView.findViewById<TextView>(R.id.tv_get_code)
        tvGetCode2.isEnabled = true
    }
}
