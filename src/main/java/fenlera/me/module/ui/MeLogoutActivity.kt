/*
 * Runs the account-deletion screen: an agreement text with a clickable notice link, a submit
 * button locked during a countdown, and a dialog that drives two requests through MeViewModel.
 * Submitting with the checkbox ticked opens the dialog. Its code request stores the entered phone
 * in bindPhone and fetches an SMS sign, whose reply is turned into an MD5 digest and sent with
 * that phone to request an SMS. The dialog's submit sends the entered code for deletion, and the
 * writeOff reply either clears stored login state and closes activities, shows a message, or
 * reopens the dialog in its second mode.
 */
package fenlera.me.module.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.me.module.R
import fenlera.me.module.databinding.MeLogoutActivityBinding
import fenlera.me.module.dialog.MeCallLogoutInterface
import fenlera.me.module.dialog.MeLogoutDialog
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.SmsSignDto
import fenlera.me.module.widget.MeClickSpan
import fenlera.uikit.module.getDpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import java.security.MessageDigest

class MeLogoutActivity : BaseAppBVMActivity<MeLogoutActivityBinding, MeViewModel>(), View.OnClickListener {
    /**
     * Mirrors the agreement checkbox through its change listener; onClick reads the checkbox
     * directly, so this field does not decide whether submission proceeds.
     */
    var check: Boolean = false
    /**
     * Phone from the launching intent's phone extra, handed to the dialog; it stays empty when the
     * extra is missing.
     */
    var phone: String? = ""
    /**
     * Phone entered in the dialog's code request; calculateResult reads it when the sign reply
     * arrives, so it must be set before getSmsSign is called.
     */
    var bindPhone: String = ""
    private fun addObserve() {
        // Handles the deletion reply: 200 wipes local login state, 9113 reopens the dialog as type
        // 2, and 9112 or any other code only shows the server message.
        observeNonNull(viewModel.writeOff, this@MeLogoutActivity) { t ->
            if (t != null) {
                when (t.code) {
                    200 -> {
                        ToastUtils.showToast(t.msg)
                        // Overwrites the login keys with empty or false values instead of removing
                        // them, so later reads see a logged-out state.
                        StoreUtils.getInstance().put("session_key", "")
                        StoreUtils.getInstance().put("is_login", false)
                        StoreUtils.getInstance().put("user_id", "")
                        StoreUtils.getInstance().put("is_popup_ad", false)
                        StoreUtils.getInstance().put("to_day_open_ad", "")
                        LiveEventBus.get<Any>("index_login_success").post("index_login_success")  // 用户登录监听
                        LiveEventBus.get<Any>("index_current_tab").post(0)// 返回主页
                        // Runs after both events are posted, closing the activities tracked by
                        // AppManager.
                        AppManager.getInstance().finishAllActivity()
                    }
                    9112 -> {
                        ToastUtils.showToast(t.msg)
                    }
                    9113 -> {
                        startDialog(2)
                    }
                    else -> ToastUtils.showToast(t.msg)
                }
            }
        }
        // Only a 200 reply continues to the SMS request; other codes are dropped without feedback.
        observeNonNull(viewModel.smsSignDto, this@MeLogoutActivity) {
            when(it.code){
                200 -> {
                    calculateResult(it)
                }
            }
        }

    }

    /**
     * Returns 32 lowercase hex characters; masking with 0xff turns a signed byte such as -1 into
     * 255 so it prints as ff rather than as a negative value.
     */
    private fun calculateMD5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hash = digest.digest(input.toByteArray())

        val md5Hex = StringBuilder()
        for (byte in hash) {
            md5Hex.append(String.format("%02x", byte.toInt() and 0xff))
        }

        return md5Hex.toString()
    }
    private fun calculateResult(dto: SmsSignDto) {
        // Example: bindPhone ending in 0123 with mantissa 4 gives 1123; formula 3 with signNumber
        // 7 yields 7861, and the MD5 hex of "7861" is sent.
        val result = calculation(modified(bindPhone, dto.mantissa), dto.algorithmFormula, dto.signNumber).toString()

        val md5Result = calculateMD5(result)
        viewModel.sendSmsV2(2, bindPhone, md5Result)
    }

    /**
     * Formula codes other than 1 to 4 yield -1 rather than failing, and case 4 uses integer
     * division, so 7 / 2 gives 3.
     */
    private fun calculation(value: Int, formula: Int, signNumber: Int): Int {
        return when (formula) {
            1 -> value + signNumber      // 1 表示 +
            2 -> value - signNumber      // 2 表示 -
            3 -> value * signNumber      // 3 表示 *
            4 -> value / signNumber      // 4 表示 /
            else -> -1
        }
    }

    private fun modified(number: String, mantissa: Int): Int {
        // last `mantissa` digits; a leading 0 is replaced by 1
        val tail = number.substring(number.length - mantissa)
        val value = if (tail.startsWith("0")) "1" + tail.substring(1) else tail
        // toInt throws if the tail holds non-digit characters.
        return value.toInt()
    }

    /**
     * Builds a fresh dialog on each call; type 1 comes from the submit button and type 2 from the
     * 9113 reply, and the dialog receives the intent phone, not bindPhone.
     */
    private fun startDialog(type: Int) {
        val dialog = MeLogoutDialog()
        dialog.gravity = Gravity.CENTER
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("phone", phone)
        dialog.arguments = bundle
        dialog.height = 500.getDpToPx()
        // getCode starts the sign-then-SMS chain; submit ignores its phone argument and sends only
        // the code.
        dialog.setCallLogout(object : MeCallLogoutInterface {
            override fun getCode(phone: String) {
                bindPhone = phone
                viewModel.getSmsSign()
            }

            override fun submit(phone: String, code: String) {
                viewModel.userWriteOff(code)
            }

        })
        dialog.show(this@MeLogoutActivity, "logout")
    }

    private fun startSpannable() {
        val spannableString =
            SpannableString("申请注销即表示你自愿放弃账号内所有虚拟资产并同意《用户注销须知》")
        // Indices 24 to 32 cover the eight characters from 《 through 》 at the end of the
        // 32-character text, so both colour and click apply to the bracketed notice title.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFA400")), 24, 32,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            MeClickSpan(this, Color.parseColor("#FFA400")),
            24, 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod lets the click span receive taps, and the transparent highlight hides
        // the pressed-link background.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT
        binding.agreementText.text = spannableString
    }

    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder().setBack(true)
            .setTitle("注销账户").setBgColor(R.color.white).build()
    }

    override fun initIntent() {
        super.initIntent()
        intent.getStringExtra("phone")?.let {
            phone = it
        }
    }

    override fun initialize(instance: Bundle?) {
        startSpannable()
        // Key logout3 with 1000 and 6000 ms values: every tick disables the submit button and
        // shows the count in its label, and the finishing tick restores the plain label and
        // re-enables it.
        CountdownUtils.getInstance()
            .start("logout3", 1000, (6 * 1000).toLong(), object : Ticker.OnTickListener {
                override fun onTick(seconds: Int, millis: Long, finish: Boolean) {
                    binding.submitButton.isEnabled = false
                    binding.submitButton.text = "确认注销($seconds)"
                    if (finish) {
                        binding.submitButton.text = "确认注销"
                        binding.submitButton.isEnabled = true
                    }

                }
            })
        addObserve()
        binding.submitButton.setOnClickListener(this)
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            check = isChecked
        }

    }

    override fun layoutRes() = R.layout.me_logout_activity

    override fun injectTarget(): View? {
        return null
    }

    override fun createViewModel(): MeViewModel = MeViewModel()

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap opens the dialog only once the checkbox is ticked; otherwise a toast asks for
            // agreement.
            R.id.me_bt_submit -> {
                if (!binding.agreeCheckBox.isChecked) {
                    ToastUtils.showToast("请勾选同意《用户注销须知》")
                } else {
                    startDialog(1)
                }
            }
        }
    }
}
