/*
 * Drives the resend label of a VerifyCodeDialog from a CountDownHelper countdown. Each tick shows
 * the seconds left, and the end restores a clickable orange label. This undoes the disabled grey
 * state that SendCodeClickListener sets when a code is sent.
 */
package net.zalrodor.zenvivel.widget

import android.widget.TextView
import androidx.core.content.ContextCompat

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.CountDownHelper

/**
 * 创建CodeCountDownListener的构造方法并创建成员变量dialog
 */
class CodeCountDownListener(private val dialog: VerifyCodeDialog):
    CountDownHelper.CountDownListener {

    /**
     * 重写onTick2()方法，获取dialog将代表剩余时间的TextView重置。
     *
     */
    override fun onTick2(millisUntilFinished: Long) {
        // Integer division truncates, so 59,999 ms left shows as 59.
        dialog.findViewById<TextView>(R.id.count_down_tv).text =
            "重新发送 " + "(" + millisUntilFinished / 1000 + ")"
    }

    /**
     * 重写onFinish()方法，获取dialog将代表剩余时间的TextView重置为可点击状态。
     *
     */
    override fun onFinish() {
        dialog.findViewById<TextView>(R.id.count_down_tv).text =
            "重新发送"
        dialog.findViewById<TextView>(R.id.count_down_tv).isEnabled = true

        //倒计时结束，将文字变为橙色。
        dialog.findViewById<TextView>(R.id.count_down_tv).setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.orange_color
            )
        )
    }
}
