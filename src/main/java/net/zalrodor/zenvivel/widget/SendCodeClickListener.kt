/*
 * Handles the send-code click in a VerifyCodeDialog. It unlocks the code field and raises the
 * keyboard, then starts the dialog's countdown. It greys out and disables the resend label until
 * CodeCountDownListener turns it back on, and last it tells the confirm callback.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils

/**
 * 创建一个SendCodeClickListener类，并实现了点击事件的监听
 *
 * SendCodeClickListener总功能是
 * 点击以后发送验证码，启用输入框并开始倒计时，
 * 倒计时期间重新发送按钮设置成不可点击。
 */
internal class SendCodeClickListener(private val dialog: VerifyCodeDialog):
    View.OnClickListener {

    override fun onClick(v: View?) {

        //设置点击有效
        dialog.findViewById<EditText>(R.id.code_et).isEnabled = true
        KeyboardUtils.showKeyboard(
            dialog.findViewById<EditText>(R.id.code_et),
            dialog.getHostContext()
        )

        //开始倒计时
        dialog.getCountDownTimer()?.start()

        //设置点击后无效不可点击TextView
        dialog.findViewById<TextView>(R.id.count_down_tv).isEnabled = false

        //因为点击后无效了，要重新设置无效的文字颜色为灰色
        dialog.findViewById<TextView>(R.id.count_down_tv).setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.gray2
            )
        )

        // Runs only after the UI is already in its waiting state, and is skipped when no callback
        // is set.
        dialog.confirmCallback?.onClickSendCode()
    }
}
