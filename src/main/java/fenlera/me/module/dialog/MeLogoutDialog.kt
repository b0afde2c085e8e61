/*
 * Shows a two-mode account dialog. With argument type 1 it is a logout form that cannot be
 * cancelled and holds a phone number and a verification code; otherwise it is a notice that its "i
 * see" text closes. initialize reads the arguments, picks the layout and wires the clicks, then
 * changedEdit attaches the field watchers that gate the submit button. Requesting a code calls the
 * callback and starts a 60-second countdown under the tag "up60", which onDestroyView cancels.
 * Submitting hands both fields to the callback and closes the dialog.
 */
package fenlera.me.module.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.annotation.RequiresApi

import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.me.module.R
import fenlera.me.module.databinding.MeLogoutDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class MeLogoutDialog : BaseBindDialogFragment<MeLogoutDialogBinding?>(),
    View.OnClickListener {
    /**
     * Receives code requests and the final submit. While it is null, neither call happens, though
     * submit still closes the dialog.
     */
    var logoutCall: MeCallLogoutInterface? = null

    // type 是否是注销用户
    var type = 0
    /**
     * Filled from the "phone" argument and prefilled into the form only when type is 1.
     */
    var phone: String? = ""

    /**
     * Both watchers apply one rule from opposite sides, so submit ends up correct whichever field
     * is typed last: the phone must be exactly 11 characters and the code longer than 3. For
     * example, an 11-character phone with a 4-character code enables it, while a 3-character code
     * or a 10-character phone disables it.
     */
    private fun changedEdit() {
        // 手机号码输入监听
        binding!!.phoneEditText.addTextChangedListener(object : TextWatcher {
            @RequiresApi(api = Build.VERSION_CODES.O)
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val content: Editable? = binding!!.codeEditText.text
                if (editable != null && editable.length == 11) {
                    binding!!.submitButton.setEnabled(content != null && content.length > 3)
                } else {
                    binding!!.submitButton.setEnabled(false)
                }
            }
        })
        // 验证码输入监听
        binding!!.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }

            // Besides the submit rule, this shows the clear icon while the code field is
            // non-empty. The icon's click empties the code field, which lands in the empty branch
            // and hides the icon again.
            override fun afterTextChanged(editable: Editable?) {
                val content: Editable? = binding!!.phoneEditText.text
                if (editable == null) {
                    binding!!.clearPhoneIcon.visibility = View.GONE
                    binding!!.submitButton.setEnabled(false)
                } else if (editable.length > 0) {
                    binding!!.clearPhoneIcon.visibility = View.VISIBLE
                    binding!!.submitButton.setEnabled(content != null && content.length == 11 && editable.length > 3)
                } else {
                    binding!!.clearPhoneIcon.visibility = View.GONE
                    binding!!.submitButton.setEnabled(false)
                }
            }
        })
        // Highlights the code field's container while it has focus and greys it otherwise.
        binding!!.codeEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, isFocus: Boolean ->
                if (isFocus) {
                    binding!!.codeLayout.setBackgroundResource(R.drawable.me_logout_et_bg_shape_ligh)
                } else {
                    binding!!.codeLayout.setBackgroundResource(R.drawable.me_logout_et_bg_shape_grey)
                }
            }
    }

    // 开启计数器获取验证码

    private fun startGetCode() {
        // If the phone field has no text object, the dialog closes instead of requesting a code.
        val content: Editable = binding!!.phoneEditText.getText() ?: return run { dismiss() }
        // Only an 11-character number triggers the request and the countdown; any other length
        // does nothing and shows no message.
        if (content.length == 11) {
            logoutCall?.getCode(binding!!.phoneEditText.getText().toString())

            // Ticks every 1000 ms over 60000 ms. The button stays disabled and shows the remaining
            // seconds until the finishing tick restores its label, colour and clickability.
            CountdownUtils.getInstance()
                .start("up60", 1000, 60000, object : Ticker.OnTickListener {
                    override fun onTick(seconds: Int, millis: Long, isFinish: Boolean) {
                        binding!!.getCodeText.setEnabled(false)
                        binding!!.getCodeText.setTextColor(Color.parseColor("#CCCCCC"))
                        binding!!.getCodeText.setText("重新发送($seconds)")
                        if (isFinish) {
                            binding!!.getCodeText.setText("获取验证码")
                            binding!!.getCodeText.setTextColor(Color.parseColor("#337AFF"))
                            binding!!.getCodeText.setEnabled(true)
                        }
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.me_logout_dialog
    }

    override fun initialize(view: View, bundle: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its logout callback, so
        // it is closed rather than left showing a form whose code and submit do nothing.
        if (bundle != null) {
            dismiss()
            return
        }
        // Without arguments, type stays 0 and the notice layout is shown.
        if (arguments != null) {
            type = requireArguments().getInt("type", 0)
            phone = requireArguments().getString("phone", "")
            // The logout form can then be left only through its close icon or submit, not by back
            // or an outside tap.
            if (type == 1) {
                setCancelable(false)
            }
        }

        if (type == 1) {
            // The given number is prefilled, so if it has 11 characters only a code is still
            // needed.
            binding!!.phoneEditText.setText(Editable.Factory.getInstance().newEditable(phone))
            binding!!.logoutLayout.setVisibility(View.VISIBLE)
            binding!!.noLogoutLayout.setVisibility(View.GONE)
            binding!!.closeIcon.setVisibility(View.VISIBLE)
        } else {
            binding!!.logoutLayout.setVisibility(View.GONE)
            binding!!.noLogoutLayout.setVisibility(View.VISIBLE)
            binding!!.closeIcon.setVisibility(View.GONE)
        }
        // 点击事件
        binding!!.closeIcon.setOnClickListener(this)
        binding!!.iSeeText.setOnClickListener(this)
        binding!!.clearPhoneIcon.setOnClickListener(this)
        binding!!.submitButton.setOnClickListener(this)
        binding!!.getCodeText.setOnClickListener(this)
        // Watchers are attached after the prefill, so that setText does not run them.
        changedEdit()
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val i = view.id
        // The close icon and the "i see" text share one action: close without calling the
        // callback.
        if (i == R.id.me_iv_close || i == R.id.me_tv_i_see) {
            // 关闭弹框
            dismiss()
        } else if (i == R.id.me_iv_clear) { // 清空验证码

            binding!!.codeEditText.setText(Editable.Factory.getInstance().newEditable(""))
        } else if (i == R.id.me_bt_submit) { // 确认注销用户按钮
            // The fields are passed as typed, and the dialog closes right after even when no
            // callback is set.
            logoutCall?.submit(
                binding!!.phoneEditText.getText().toString(),
                binding!!.codeEditText.getText().toString()
            )
            // 关闭弹框
            dismiss()
        } else if (i == R.id.me_tv_get_code) { // 获取验证码
            startGetCode()
        }
    }

    override fun onDestroyView() {
        // The code countdown stops with the dialog, so its ticks no longer hold the closed one.
        CountdownUtils.getInstance().cancel("up60")
        super.onDestroyView()
    }

    /**
     * Equivalent to assigning logoutCall; it must be called before get-code or submit is tapped
     * for those taps to reach the caller.
     */
    fun setCallLogout(logoutCall: MeCallLogoutInterface) {
        this.logoutCall = logoutCall
    }
}
