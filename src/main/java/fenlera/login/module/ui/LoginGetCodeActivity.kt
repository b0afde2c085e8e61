/*
 * Drives the SMS verification-code login screen for a mobile number passed in the launching
 * intent. On start it either resumes a resend countdown from a timestamp stored under that number
 * or begins a new one and requests signing parameters. The view model's signing reply feeds
 * calculateResult, which derives a number from the phone's trailing digits, hashes it with MD5 and
 * asks the view model to send the SMS. Entering the full code or tapping submit calls login, and
 * observers react to its result codes. The stored timestamp is cleared on login success or when a
 * countdown reaches zero.
 */
package fenlera.login.module.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.login.module.R
import fenlera.login.module.databinding.LoginGetCodeBinding
import fenlera.login.module.http.LoginViewModel
import fenlera.login.module.model.SmsSignDto
import fenlera.login.module.uitl.OneKeyLoginUtil
import fenlera.login.module.widget.GetCodeListener
import fenlera.web.export.router.WebServiceUtil
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 获取验证码
 */
class LoginGetCodeActivity : BaseAppBVMActivity<LoginGetCodeBinding, LoginViewModel>(),
    View.OnClickListener {

    /**
     * Holds the scope of the running countdown coroutine so that login success and onDestroy can
     * cancel it.
     */
    var timeDownScope: CoroutineScope? = null
    /**
     * Length of the resend window in seconds, used both to size the countdown and to decide
     * whether a stored send time is still recent.
     */
    private var timeCount: Int = 60
    /**
     * Last code reported by the input widget; submit sends whatever is held here, starting from
     * empty.
     */
    private var smsCode: String = ""
    private var mobile: String = ""
    /**
     * Copy of the number kept only to build the masked hint; stays null when the intent has no
     * number, and then no hint is set.
     */
    private var mobileBuilder: StringBuilder? = null

    override fun initIntent() {
        super.initIntent()
        intent.getStringExtra("mobile")?.let {
            mobile = it
            mobileBuilder = StringBuilder(it)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.login_get_code
    }

    //标题栏配置：带返回按钮、空标题、白色背景
    override fun initBarHelperConfig(): BarHelperConfig {
        val builder = BarHelperConfig.builder().setBack(true)
        return builder.setTitle("")
            .setBgColor(R.color.white)
            .build()
    }

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun injectTarget(): View? {
        return null
    }

    override fun initialize(savedInstanceState: Bundle?) {
        addObserve()
        startTime()
        binding.getCodeEditText.setOnCompleteListener(onComplete)
        binding.againText.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.notAvailableText .setOnClickListener(this)
        mobileBuilder?.let {
            // StringBuilder.replace changes the builder in place, so an 11-digit number such as
            // 12345678901 shows as 123****8901.
            val replace = it.replace(3, 7, "****")
            binding.hintText.text = getString(R.string.login_mobile_hit, replace)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.login_tv_again -> {
                // The number itself is the storage key, so the send time survives leaving and
                // reopening this screen.
                StoreUtils.getInstance().put(mobile, System.currentTimeMillis().toString())
                startCountDown(timeCount)
                // Starts the send chain: the signing reply reaches the smsSignDto observer, which
                // calls calculateResult.
                viewModel.getSmsSign()
            }
            R.id.login_bt_submit -> viewModel.login(this, mobile = mobile, smsCode = smsCode)
            R.id.login_tv_not_available -> {
                WebServiceUtil.navigateStaticPage(
                    url = StaticUrl.domainMame + "/sys/c/rule/unableCode.html"
                )
            }
        }
    }

    private val onComplete = object : GetCodeListener {
        override fun onComplete(code: String?) {
            code?.let {
                smsCode = it
            }
            // Falls back to the previous smsCode when the widget reports null.
            viewModel.login(this@LoginGetCodeActivity, mobile = mobile, smsCode = smsCode)
        }
    }

    private fun addObserve() {
        viewModel.loginSuccess.observeNonNull(this) {
            when (it.code) {
                200 -> {
                    // Clearing the stored time makes the next visit for this number request a
                    // fresh code immediately.
                    StoreUtils.getInstance().put(mobile, "")
                    timeDownScope?.cancel()
                    OneKeyLoginUtil.exitPage()
                    AppManager.getInstance().finishAllActivity()
                }
                9120 -> {
                    ToastUtils.showToast(it.msg ?: "")
                    binding.loginTvError.visibility = View.VISIBLE
                    binding.loginTvError.text = it.msg
                }
                9112 -> {
                    ToastUtils.showToast(it.msg ?: "")
                    binding.loginTvError.visibility = View.VISIBLE
                    binding.loginTvError.text = it.msg
                    // Only this error code also empties the code input.
                    binding.getCodeEditText.clearText()
                }
                9116 -> {
                    ToastUtils.showToast(it.msg ?: "")
                    binding.loginTvError.visibility = View.VISIBLE
                    binding.loginTvError.text = it.msg
                }
                9119 -> {
                    ToastUtils.showToast(it.msg ?: "")
                    binding.loginTvError.visibility = View.VISIBLE
                    binding.loginTvError.text = it.msg
                }
                else -> {
                    ToastUtils.showToast(it.msg ?: "")
                }
            }
        }
        viewModel.loginSuccessCode.observeNonNull(this) {
            // A refused code request shows the server's message; a sent one has its toast already.
            if (it.code != 200) {
                ToastUtils.showToast(it.message)
                binding.loginTvError.visibility = View.VISIBLE
                binding.loginTvError.text = it.message
            }
        }
        viewModel.smsSignDto.observeNonNull(this) {
            if (it.code == 200) {
                // Replies with any other code are ignored, so no SMS request follows.
                calculateResult(it)
            }
        }
    }


    /**
     * 计算签名并发送短信
     */
    private fun calculateResult(dto: SmsSignDto) {
        // The arithmetic below runs in Int, so multiplying large trailing-digit values can wrap.
        val modified = modified(mobile, dto.mantissa)
        val result = calculation(modified, dto.algorithmFormula, dto.signNumber)
        val md5 = calculateMD5(result.toString())
        viewModel.sendSmsV2(mobile, md5)
    }

    /**
     * 计算签名
     */
    private fun calculation(operand: Int, type: Int, constant: Int): Int {
        // Example: operand 1567, type 3, constant 2 gives 3134, whose MD5 hex string is what
        // sendSmsV2 receives; any unknown type yields -1.
        return when (type) {
            1 -> {
                //操作数+算法常数
                operand + constant
            }
            2 -> {
                //操作数-算法常数
                operand - constant
            }
            3 -> {
                //操作数*算法常数
                operand * constant
            }
            4 -> {
                //操作数/算法常数
                operand / constant
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 取手机号码尾数位
     */
    private fun modified(mobile: String, num: Int): Int {
        // Takes the last num digits; a leading zero is swapped for 1 so the digit count holds,
        // e.g. tail 0567 becomes 1567 while 4567 stays 4567.
        var modifiedStr: String = mobile.substring(mobile.length - num)
        if (modifiedStr.startsWith("0")) {
            modifiedStr = modifiedStr.substring(1)
            modifiedStr = "1$modifiedStr"
            return modifiedStr.toInt()
        }
        return modifiedStr.toInt()
    }

    /**
     * 计算MD5摘要(小写十六进制)
     */
    private fun calculateMD5(data: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(data.toByteArray())
        val messageDigest = digest.digest()
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF stops negative bytes from sign-extending into an eight-digit hex
            // string.
            var h = Integer.toHexString((0xFF and aMessageDigest.toInt()))
            // Pads single-digit values, so byte 0x0A becomes "0a" and the result is always 32
            // lowercase characters.
            while (h.length < 2) {
                h = "0$h"
            }
            hexString.append(h)
        }
        return hexString.toString()
    }

    private fun startTime() {
        val time = StoreUtils.getInstance().getString(mobile, "")
        // An empty or missing entry means no recent send, so a new code is requested; a send 15
        // seconds ago resumes the countdown at 45.
        if (!TextUtils.isEmpty(time) && time != null && differenceTime(time) < timeCount) {
            time?.let {
                val timeDifference = differenceTime(it)
                val second = timeCount - timeDifference.toInt()
                binding.againText.text = getString(R.string.login_resend_code, second.toString())
                startCountDown(second)
            }
        } else {
            // Records the send time before the request goes out, so reopening during the window
            // resumes rather than resends.
            StoreUtils.getInstance().put("$mobile", System.currentTimeMillis().toString())
            binding.againText.text = getString(R.string.login_resend_code, "60")
            startCountDown(timeCount)
            viewModel.getSmsSign()
        }
    }

    /**
     * 时间差
     */
    private fun differenceTime(sentTime: String): Long {
        val sentDate = Date(sentTime.toLong())
        val now = Calendar.getInstance().time
        val diff = now.time.minus(sentDate.time)
        val day = diff / (24 * 60 * 60 * 1000)
        val hour = (diff / (60 * 60 * 1000) - day * 24)
        val min = (diff / (60 * 1000) - day * 24 * 60 - hour * 60)
        val s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60)
        // Returns whole elapsed seconds truncated toward zero, e.g. 15,500 ms gives 15.
        return diff / 1000
    }

    /**
     * 开启倒计时
     */
    private fun startCountDown(time: Int) {
        countDown(time, {
            timeDownScope = it
            // The resend text stays disabled for the whole countdown, which blocks repeat taps in
            // onClick.
            binding.againText.isEnabled = false
        }, {
            // Also runs when the scope is cancelled, because onCompletion fires on cancellation as
            // well as on normal finish.
            timeDownScope?.cancel()
            binding.againText.text = getString(R.string.login_click_resend)
            binding.againText.setTextColor(Color.parseColor("#FF681C"))
            binding.againText.isEnabled = true
        }, {
            // Reaching zero clears the stored send time, so the resend window no longer applies on
            // a later visit.
            if (it == 0 ) {
                StoreUtils.getInstance().put(mobile, "")
            }
            binding.againText.isEnabled = false
            binding.againText.text = getString(R.string.login_resend_code, it.toString())
            binding.againText.setTextColor(Color.parseColor("#999999"))
        })
    }

    /**
     * @param time 倒计时时间(默认60S)
     * @param start 开始回调 来获取作用域
     * @param end 结束回调
     * @param next 下一个值回调
     */
    private fun countDown(
        time: Int = 60,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: ((Int) -> Unit),
    ) {
        // Runs in lifecycleScope, so the countdown also stops when the activity's lifecycle ends.
        lifecycleScope.launch {
            flow {
                // Each value is emitted after a one-second delay, so time=60 yields 60 down to 0
                // over about 61 seconds, with the first tick one second in.
                for (i in time downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart { start(this@launch) }
                .onCompletion { end() }
                .catch { }
                .collect {
                    next(it)
                }
        }
    }

    /**
     * Cancels before the base class tears down so no countdown tick touches the binding
     * afterwards.
     */
    override fun onDestroy() {
        timeDownScope?.cancel()
        super.onDestroy()
    }
}
