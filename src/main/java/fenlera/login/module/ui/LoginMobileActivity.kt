/*
 * Phone-number login screen reached at the "/login/ui/login" route. As the user types, the text
 * watcher keeps the number in the form "xxx xxxx xxxx", with spaces at indexes 3 and 8, and
 * enables the code button only at 13 characters. The code button then opens LoginGetCodeActivity
 * with the spaces stripped, but only once the agreement checkbox is ticked. A main-looper handler
 * that holds the activity weakly shows the soft keyboard after 300 ms and sets the one-key
 * button's visibility after 2000 ms. onDestroy drops any messages still pending.
 */
package fenlera.login.module.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.exts.triggleSoftInput
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.ui.BarOnBackListener
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.ToastUtils
import fenlera.login.module.R
import fenlera.login.module.call.LoginClickSpan
import fenlera.login.module.databinding.LoginMobileBinding
import fenlera.login.module.uitl.OneKeyLoginUtil

import java.lang.ref.WeakReference

@Route(path = "/login/ui/login")
class LoginMobileActivity : BaseAppBindActivity<LoginMobileBinding>(), View.OnClickListener {

    /**
     * Mirrors the agreement checkbox; the code button reads it before moving on.
     */
    private var check = false

    /**
     * Cursor position worked out by the reformatting pass and applied when setText re-enters the
     * watcher.
     */
    private var selection: Int = 0//selection光标
    private val separator = " "


    /**
     * The back arrow finishes this screen through AppManager, the same path the hardware back key
     * takes.
     */
    override fun initBarHelperConfig(): BarHelperConfig {

        return BarHelperConfig.builder().setBack(true).setTitle("").setOnBackListener(
            object : BarOnBackListener{
                override fun onBackClick() {
                    AppManager.getInstance().finishActivity(this@LoginMobileActivity)
                }
            }
        ).setBgColor(R.color.white)
            .build()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // 同意协议
        startSpannable()
        OneKeyLoginUtil.initOneKeyLogin()

        //初始化输入框
        binding.loginEtMobile.inputType = InputType.TYPE_CLASS_PHONE
        binding.loginEtMobile.keyListener = DigitsKeyListener.getInstance("1234567890")//设置只允许输入数字
        binding.loginEtMobile.addTextChangedListener(textWatcher)
        binding.loginIvClear.setOnClickListener(this)
        binding.loginBtCode.setOnClickListener(this)
        binding.loginBtnOneKey.setOnClickListener(this)
        binding.loginCh.setOnCheckedChangeListener { _, isChecked -> check = isChecked }
        binding.loginEtMobile.isFocusable = true
        binding.loginEtMobile.isFocusableInTouchMode = true
        binding.loginEtMobile.requestFocus()
        // Both messages are delayed, so onDestroy must clear them.
        weakReferenceHandler.sendEmptyMessageDelayed(MSG_WHAT_SOFT_INPUT, 300)
        weakReferenceHandler.sendEmptyMessageDelayed(MSG_WHAT_ONE_KEY, 2000)
    }

    override fun layoutRes(): Int = R.layout.login_mobile

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.login_iv_clear -> {
                    //删除输入框
                    binding.loginEtMobile.setText(null)
                    // 重置游标
                    selection = 0
                }
                // The button is only enabled once the watcher has seen 13 characters.
                R.id.login_bt_code -> {
                    if (check) {
                        //判断是否同意协议
                        startGetCode()
                    } else {
                        ToastUtils.showToast("请先勾选相关协议")
                    }
                }
                R.id.login_btn_one_key -> {
                    //判断是否允许点击一键登陆
                    if (OneKeyLoginUtil.getSdkAvailable()) {
                        // Used when the SDK is available: the token port is configured and this
                        // screen closes. Otherwise the button hides itself.
                        binding.loginBtnOneKey.visibility = View.VISIBLE
                        //设置TOKEN
                        OneKeyLoginUtil.configLoginTokenPort()
                        AppManager.getInstance().finishActivity(this)
                    } else {
                        binding.loginBtnOneKey.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the delayed keyboard and one-key messages from running after the screen is gone.
        weakReferenceHandler.removeCallbacksAndMessages(null)// remove all
        binding.loginEtMobile.addTextChangedListener(null)
        binding.loginEtMobile.removeTextChangedListener(textWatcher)
        binding.loginEtMobile.clearFocus()
        binding.loginCh.setOnCheckedChangeListener(null)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Consumes the back key so the default finish is skipped in favour of AppManager.
            KeyEvent.KEYCODE_BACK -> run {
                AppManager.getInstance().finishActivity(this)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun startGetCode() {
        val intent = Intent(this, LoginGetCodeActivity::class.java)
        // Strips the formatting spaces, so "138 1234 5678" is sent as "13812345678".
        intent.putExtra("mobile", binding.loginEtMobile.text.toString().replace(" ", ""))
        startActivity(intent)
    }

    private fun startSpannable() {
        // Span ranges index into this text: 5 to 16 covers the first 《…》 (characters 5 to 15), and
        // 17 to 28 covers the second (17 to 27); "和" at 16 is not clickable.
        val builder = SpannableStringBuilder("登录即同意《易加油用户使用协议》和《易加油用户隐私协议》")
        //可以点击的内容部分颜色
        builder.setSpan(
            LoginClickSpan(Color.parseColor("#FFA400"), StaticUrl.domainMame + "/sys/c/rule/userService.html"),
            5,
            16,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //可以点击的内容部分颜色
        builder.setSpan(
            LoginClickSpan(Color.parseColor("#FFA400"), StaticUrl.domainMame + "/sys/c/rule/userInfo.html"),
            17,
            28,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what makes the spans receive taps; the transparent highlight hides
        // the press colour.
        binding.loginTvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.loginTvTip.highlightColor = Color.TRANSPARENT
        binding.loginTvTip.text = builder
    }

    /**
     * 文本变化监听
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val cs: String = start.toString()
            val cs1: String = before.toString()
            val cs2: String = count.toString()
            val str = StringBuffer(s.toString()) //重组的字符串
            val contents = s.toString() //当前输入框的字符
            var firstSpace = true //空格位置是否正确
            //判断空格是否只在第三位和第八位
            for (i in contents.indices) {
                // The text is malformed if a non-space sits at index 3 or 8, a space sits anywhere
                // else, or the last character is a space.
                if (separator != contents.substring(i, i + 1) && (i == 3 || i == 8) || separator == contents.substring(i, i + 1) && i != 3 && i != 8 || i == contents.length - 1 && separator == contents.substring(i, i + 1)) {
                    firstSpace = false
                    break
                }
            }
            if (!firstSpace) {
                //去掉所有空格
                val separatorRegexp = separator.toRegex()
                val newStr = contents.replace(separatorRegexp, "")
                // The buffer starts equal to contents, so this swaps the whole text for its
                // digits.
                str.replace(0, contents.length, newStr)
                if (cs2 == "1") {
                    // Only a single inserted character sets the cursor this way.
                    selection = if (cs == "3" || cs == "8") start + 2 else start + 1
                } else if (cs1 == "1") { //如果删除当前光标前，光标前移
                    selection = start
                    if (cs == "3") { //则删除3位后面一位
                        selection = start - 1
                        // Deleting the space at index 3 removes the digit before it instead: "138
                        // 1234" becomes "131 234", cursor at 2.
                        str.delete(start - 1, start)
                    } else if (cs == "8") { //则删除8位后面一位
                        selection = start - 1
                        // Deleting the space at index 8 in "138 1234 5678" removes the "4" before
                        // it and gives "138 1235 678", cursor at 7.
                        str.delete(start - 2, start - 1)
                    }
                    // 末尾是空格时光标再前移一位
                    if (separator == contents.substring(contents.length - 1)) {
                        // Example: deleting the last digit of "138 1" leaves "138 ", so the cursor
                        // moves back to 3 and the text becomes "138".
                        selection = start - 1
                    }
                }
                //将空格替换为空字符，对齐插入空格 第三位和第八位插入
                if (str.length > 3) {
                    str.insert(3, separator)
                }
                if (str.length > 8) {
                    str.insert(8, separator)
                }
                //设置文本，重设光标位置
                binding.loginEtMobile.setText(str.toString())
            }
            // setText above re-enters here as a multi-character change, so the saved cursor is
            // applied, if it still fits. It is then reset to 0.
            if ((before > 1 || count > 1) && binding.loginEtMobile.text.toString().length >= selection) {
                binding.loginEtMobile.setSelection(selection)
                selection = 0
            }
        }


        override fun afterTextChanged(editable: Editable?) {
            val path = editable.toString()
            if (path.isNotEmpty()) {
                binding.loginIvClear.visibility = View.VISIBLE
            } else {
                binding.loginIvClear.visibility = View.GONE
            }
            // 13 characters are 11 digits plus the two inserted spaces.
            binding.loginBtCode.isEnabled = path.length == 13

        }
    }

    /**
     * Lazy, so the handler is created on first use in initialize.
     */
    private val weakReferenceHandler by lazy {
        WeakReferenceHandler(this)
    }

    companion object {

        const val MSG_WHAT_ONE_KEY = 1
        const val MSG_WHAT_SOFT_INPUT = 2
    }

    /**
     * Holds the activity only weakly, so a pending delayed message cannot keep a destroyed screen
     * in memory. A message that arrives after the activity is collected is ignored.
     */
    class WeakReferenceHandler(activity: LoginMobileActivity): Handler(Looper.getMainLooper()) {
        private val ref = WeakReference<LoginMobileActivity>(activity)
        override fun handleMessage(msg: Message) {
            val activity = ref.get()

            activity?.let {
                when (msg.what) {
                    MSG_WHAT_SOFT_INPUT -> it.binding.loginEtMobile.triggleSoftInput(it)
                    // The SDK check is repeated when the button is clicked, so it can still hide
                    // itself then.
                    MSG_WHAT_ONE_KEY -> it.binding.loginBtnOneKey.visibility = if (OneKeyLoginUtil.getSdkAvailable()) {
                        View.VISIBLE
                    }else {
                        View.GONE
                    }
                }
            }
        }

    }
}
