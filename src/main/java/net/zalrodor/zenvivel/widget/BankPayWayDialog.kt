/*
 * Shows a centered payment dialog where the user picks a bank item and enters a verification code.
 * The layout is inflated in init, so callers can reach its views through the getters before the
 * dialog is first shown. onCreate sizes the window, creates the countdown helper and wires the
 * click and text handlers, so countDownTimer stays null until then. Tapping the countdown label
 * enables the code field, starts the timer, locks the label and calls the registered listener.
 * Each tick rewrites the label, and the finish callback unlocks it. The confirm button is enabled
 * only while the code field holds text.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.net.URLDecoder

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.utils.CountDownHelper
import net.zalrodor.zenvivel.utils.KeyboardUtils

class BankPayWayDialog(val mContext: Context) : Dialog(mContext) {
    private lateinit var content: View
    /**
     * Created in onCreate, so it is null before the first show; the safe call in the click handler
     * depends on this.
     */
    private var mCountDownTimer: CountDownHelper? = null
    /**
     * Optional; if it is never set, sendCode is skipped by the safe call and only the local
     * countdown runs.
     */
    private var listener: OnClickSendCodeListener? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        // Inflated with a null parent so the view exists as soon as the dialog is constructed,
        // letting getters and setCurrentItem work before show.
        content = LayoutInflater.from(mContext).inflate(R.layout.bank_pay_way_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content);
        var attrs = this.window!!.getAttributes();
        var windowManager = this.window!!.windowManager; // 获取窗口管理器
        var display = windowManager.defaultDisplay; // 获取屏幕分辨率
        // The width is 84% of the display width, truncated: a 1080 px display gives 907 px
        // (907.2). The height is left as the attributes already hold it.
        attrs.width = (display.getWidth() * 0.84).toInt()
        this.window!!.setAttributes(attrs)
        mCountDownTimer = CountDownHelper(60 * 1000, 1 * 1000)
        mCountDownTimer!!.
                        setCountDownTimerListener(object : CountDownHelper.CountDownListener {
                            override fun onTick2(millisUntilFinished: Long) {
                                //获取到剩余的时间
                                var second: Int? = (millisUntilFinished / 1000).toInt()
                                content.findViewById<TextView>(R.id.count_down_tv).text =
                                    "重新发送 (" + second + ")"
                            }

                            // Leaves the label reading "resend" rather than the initial text that
                            // resetCountDownTimer restores.
                            override fun onFinish() {
                                content.findViewById<TextView>(R.id.count_down_tv).text = "重新发送"
                                content.findViewById<TextView>(R.id.count_down_tv).isEnabled = true
                                content.findViewById<TextView>(R.id.count_down_tv).setTextColor(mContext.resources.getColor(R.color.orange_color))
                            }
                        })
        content.findViewById<ImageView>(R.id.close_img).setOnClickListener {
            dismiss()
        }
        content.findViewById<TextView>(R.id.count_down_tv).setOnClickListener {
            // The field is enabled before the keyboard is requested, because a disabled EditText
            // cannot take focus for input.
            content.findViewById<EditText>(R.id.code_et).isEnabled = true
            KeyboardUtils.showSoftInput(content.findViewById<EditText>(R.id.code_et), mContext)
            mCountDownTimer?.start()
            // Disabling the label blocks repeat taps from restarting the timer until onFinish
            // enables it again.
            content.findViewById<TextView>(R.id.count_down_tv).isEnabled = false
            content.findViewById<TextView>(R.id.count_down_tv).setTextColor(mContext.resources.getColor(R.color.gray2))
            // Called last, after the UI is already in its waiting state.
            listener?.sendCode()
        }
        content.findViewById<EditText>(R.id.code_et).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only raw length is checked, so spaces alone enable the button even though
                // getCodeText trims them away.
                content.findViewById<CommonButton>(R.id.confirm_btn)
                    .setEnable(s != null && s.length > 0)
            }
        })

    }

    /**
     * Returns the label to its first-show text and its enabled orange state; it does not touch the
     * timer or the code field.
     */
    fun resetCountDownTimer() {
        content.findViewById<TextView>(R.id.count_down_tv).text = "获取验证码"
        content.findViewById<TextView>(R.id.count_down_tv).isEnabled = true
        content.findViewById<TextView>(R.id.count_down_tv).setTextColor(mContext.resources.getColor(R.color.orange_color))
    }

    fun getBankPayPrice(): CustomTextView? {
        return content.findViewById<CustomTextView>(R.id.bank_pay_price)
    }

    val countDownTimer: CountDownHelper?
        get() = mCountDownTimer

    fun getSendCodeTv(): TextView {
        return content.findViewById<TextView>(R.id.send_code_tv)
    }

    fun getConfirmBtn(): CommonButton? {
        return content.findViewById<CommonButton>(R.id.confirm_btn)
    }

    fun getBankItem(): LinearLayout {
        return content.findViewById<LinearLayout>(R.id.ll_select_bank)
    }

    /**
     * Trimmed, so " 1234 " yields "1234".
     */
    fun getCodeText(): String {
        return content.findViewById<EditText>(R.id.code_et).text.toString().trim()
    }

    fun setCurrentItem(userBankInfosBean: NoCardBankListBean.DataBean.UserBankInfosBean) {
        // The bank name is URL-decoded with the platform default charset, so "+" becomes a space.
        // The account number is appended in parentheses: name "A" and account "6789" give "A
        // (6789)".
        content.findViewById<TextView>(R.id.bank_name).text = URLDecoder.decode(userBankInfosBean.bankName) + " (" + userBankInfosBean.bankAcctNo + ")"
    }

    /**
     * 设置接口
     */
    fun setOnClickSendCodeListener(mListener: OnClickSendCodeListener) {
        listener = mListener
    }

    fun performClick() {
        // Runs the label's click handler (field, keyboard, timer, listener) only once onCreate has
        // attached it; before that the call does nothing.
        content.findViewById<TextView>(R.id.count_down_tv).performClick()
        content.findViewById<EditText>(R.id.code_et).isEnabled = true
    }

    fun clearInput() {
        // Emptying the field fires the text watcher, which disables the confirm button.
        content.findViewById<EditText>(R.id.code_et).setText("")
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        content.findViewById<TextView>(R.id.send_code_tv).visibility = View.INVISIBLE
        // Stays disabled until the next tap on the countdown label enables it again.
        content.findViewById<EditText>(R.id.code_et).isEnabled = false
    }

    fun setEleWallet(isEleWallet: Boolean) {
        if (isEleWallet) {
            // For an e-wallet the arrow is removed from the layout entirely.
            content.findViewById<ImageView>(R.id.right_arrow_img).visibility = View.GONE
        } else {
            content.findViewById<ImageView>(R.id.right_arrow_img).visibility = View.VISIBLE
        }
    }


    /**
     * Implemented by the host and invoked only from the countdown label's click handler, after the
     * timer has started.
     */
    interface OnClickSendCodeListener {
        fun sendCode()
    }


}
