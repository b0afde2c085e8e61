/*
 * Account-cancellation notice screen. onCreate inflates the layout, colors part of the notice
 * text, disables the submit button and starts a CountDownHelper. It then attaches checkbox and
 * submit listeners. The countdown callback and both listeners are given this activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.CountDownHelper

class LogoutAccountActivity() : AppCompatActivity() {
    private var context: Context? = null
    private var countDownTimer: CountDownHelper? = null

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // The button is disabled before the timer starts, and nothing in this class enables it
        // again.
        findViewById<Button>(R.id.bt_submit).isEnabled = false
        // A fresh helper is created on each call; the arguments are 5000 and 1000.
        countDownTimer= CountDownHelper(5000, 1000)
        countDownTimer?.setCountDownTimerListener(LogoutCountdownCallback(this))
        countDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logout_account_activity)
        context = this
        showNotice()
        startCountDown()
        findViewById<CheckBox>(R.id.cb).setOnCheckedChangeListener(CheckedToastListener(this))
        findViewById<Button>(R.id.bt_submit).setOnClickListener(LogoutClickListener(this))
    }

    /**
     * 高亮显示
     */
    fun showNotice() {
        val spannableString=SpannableString("申请注销即表示你自愿放弃账号内所有虚拟资产并同意《用户注销须知》")
        // The notice string is 32 characters long. Index 24 is the opening 《, so the span from 24
        // up to the exclusive end 32 colors exactly 《用户注销须知》 through the last character.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFA400")),24,32,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_notice).text=spannableString

    }
}
