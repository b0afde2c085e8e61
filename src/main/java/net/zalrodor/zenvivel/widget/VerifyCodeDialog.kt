/*
 * Shows a centered dialog from the bank_pay_way_dialog layout with a bank line, a pay price, a
 * code field, a count-down text, a send-code text and a confirm button. The layout is inflated in
 * the constructor, so the view getters and setters work before the dialog is shown. onCreate
 * attaches the layout, sets the window to 84% of the display width, and builds the CountDownHelper
 * with CodeCountDownListener. Clicks on the count-down text, the close image, and edits to the
 * code field go to helper listener classes that hold this dialog.
 */
package net.zalrodor.zenvivel.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.net.URLDecoder

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.utils.CountDownHelper

class VerifyCodeDialog(private val mContext: Context) : Dialog(mContext) {

    /**
     * Null until onCreate creates it, so getCountDownTimer returns null before then.
     */
    private var countDownTimer: CountDownHelper? = null

    private lateinit var content: View

    internal var confirmCallback: ConfirmCallback? = null

    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        content = LayoutInflater.from(mContext).inflate(R.layout.bank_pay_way_dialog, null)
    }

    fun getCode(): String {
        // Returns the trimmed input: " 1234 " gives "1234", and an empty field gives an empty
        // string.
        return content.findViewById<EditText>(R.id.code_et).text.toString().trim()
    }

    fun getConfirmBtn(): CommonButton? {
        return content.findViewById(R.id.confirm_btn)
    }

    fun getCountDownTimer(): CountDownHelper? {
        return countDownTimer
    }

    fun getHostContext(): Context {
        return mContext
    }

    fun getSendCodeTv(): TextView {
        return content.findViewById(R.id.send_code_tv)
    }

    /**
     * 继续倒计时
     */
    fun resumeCountDown() {
        // A simulated click runs SendCodeClickListener as if the user had tapped the count-down
        // text.
        content.findViewById<TextView>(R.id.count_down_tv).performClick()
        content.findViewById<EditText>(R.id.code_et).isEnabled = true
    }

    /**
     * 将倒计时设置为初始状态
     */
    @SuppressLint("SetTextI18n")
    fun resetCountDownButton() {
        content.findViewById<TextView>(R.id.count_down_tv).text = "获取验证码"
        content.findViewById<TextView>(R.id.count_down_tv).isEnabled = true
        content.findViewById<TextView>(R.id.count_down_tv)
            .setTextColor(ContextCompat.getColor(context, R.color.orange_color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)

        val layoutParams = window.attributes
        window.windowManager.defaultDisplay.apply {
            // For example, a display 1080 pixels wide gives a window 907 pixels wide, since 907.2
            // is truncated.
            layoutParams.width = (width * 0.84).toInt()
        }
        window.attributes = layoutParams
        countDownTimer = CountDownHelper(60 * 1000L, 1000L)

        countDownTimer?.setCountDownTimerListener(CodeCountDownListener(this))

        content.findViewById<View>(R.id.close_img).setOnClickListener(CodeDialogDismissListener(this))

        content.findViewById<TextView>(R.id.count_down_tv).setOnClickListener(SendCodeClickListener(this))

        content.findViewById<EditText>(R.id.code_et).addTextChangedListener(ConfirmTextWatcher(this))

    }

    fun setOnClickSendCodeListener(mListener: ConfirmCallback) {
        confirmCallback = mListener
    }

    fun getLlSelectBank():LinearLayout {
        return content.findViewById(R.id.ll_select_bank)
    }

    fun getBankPayPrice():CustomTextView? {
        return content.findViewById(R.id.bank_pay_price)
    }

    fun setBankInfo(userBankInfosBean: NoCardBankListBean.DataBean.UserBankInfosBean ){
        // URLDecoder.decode turns percent escapes and '+' in bankName into characters; the account
        // number is appended unchanged, in parentheses.
        content.findViewById<TextView>(R.id.bank_name).text = URLDecoder.decode(userBankInfosBean.bankName) + " ("+userBankInfosBean.bankAcctNo+")"
    }

    fun clearCode(){
        content.findViewById<EditText>(R.id.code_et).setText("")
        // The field stays disabled until resumeCountDown enables it again.
        content.findViewById<TextView>(R.id.send_code_tv).visibility=View.INVISIBLE
        content.findViewById<EditText>(R.id.code_et).isEnabled = false
    }

    fun setRightArrowVisible(flag:Boolean){
        // A true flag hides the arrow and a false flag shows it.
        if(flag){
            content.findViewById<ImageView>(R.id.right_arrow_img).visibility = View.GONE
        }else{
            content.findViewById<ImageView>(R.id.right_arrow_img).visibility = View.VISIBLE
        }

    }

    interface ConfirmCallback {
        fun onClickSendCode()
    }
}
