/*
 * Drives the verification-code label on KLoginActivity from CountDownHelper callbacks: each tick
 * shows the whole seconds left, and finishing restores the label text and enables it again.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.CountDownHelper

class CountdownListener(val activity: KLoginActivity) : CountDownHelper.CountDownListener{
    //回调的接口
    override fun onTick2(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows as 4s.
        activity.findViewById<TextView>(R.id.get_code_tv).text = "倒计时"+millisUntilFinished / 1000 +"s"
    }

    //完成
    override fun onFinish() {
        activity.findViewById<TextView>(R.id.get_code_tv).text = "获取验证码"
        activity.findViewById<TextView>(R.id.get_code_tv).isEnabled = true
    }
}
