/*
 * Shows a dialog where a phone number and a verification code are entered, then passes them to a
 * MeMobileListener. The watcher on d keeps the number spaced in groups of 3, 4 and 4 digits, so a
 * full 11-digit number is 13 characters long. Both text watchers enable a only when that length is
 * reached and the code has more than 3 characters. Asking for a code sends the number's bare
 * digits to getCode and starts a 60-second countdown under the key "up60", which onDestroyView
 * cancels.
 */
package fenlera.me.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.me.module.R
import fenlera.me.module.databinding.MeUMobileDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class MeUMobileDialog(listener: MeMobileListener) : BaseBindDialogFragment<MeUMobileDialogBinding>(), View.OnClickListener {

    var type = 0
    var listener: MeMobileListener
    /**
     * Cursor position worked out by one onTextChanged call and applied by the nested call that
     * setText triggers, after which it is reset to 0.
     */
    private var selection = 0
    private val separator: String = " "

    init {
        this.listener = listener
    }

    // The system rebuilds a restored dialog with a no-argument constructor; that dialog closes
    // itself in initialize, so this listener is never called.
    constructor() : this(object : MeMobileListener {
        override fun getCode(mobile: String) {}
        override fun submit(mobile: String, code: String) {}
    })

    override fun getLayoutId(): Int {
        return R.layout.me_u_mobile_dialog
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its listener, so it is
        // closed rather than left showing without it.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        changedEdit()
        binding.d.inputType = InputType.TYPE_CLASS_PHONE
        binding.d.addTextChangedListener(textWatcher)
        // Typed input is limited to digits; the spaces come only from the watcher.
        binding.d.keyListener = DigitsKeyListener.getInstance("1234567890")
        binding.f.setOnClickListener(this)
        binding.e.setOnClickListener(this)
        binding.a.setOnClickListener(this)
        binding.j.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.me_iv_close -> dismiss()
                R.id.me_iv_clear -> binding.d.setText(Editable.Factory.getInstance().newEditable(""))
                // Spaces are stripped so the listener gets bare digits, e.g. "138 1234 5678"
                // becomes "13812345678".
                R.id.me_bt_submit -> listener.submit(binding.d.text.toString().replace(" ", ""), binding.c.text.toString())
                R.id.me_tv_get_code -> startGetCode()
            }
        }
    }

    override fun onDestroyView() {
        // The code countdown stops with the dialog, so its ticks no longer hold the closed one.
        CountdownUtils.getInstance().cancel("up60")
        super.onDestroyView()
    }

    /**
     * 手机号格式处理
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val stringBuilder = s.toString()
            var isSpacePosition = true
            var index = 0
            while (index < stringBuilder.length) {
                // The text is malformed when index 3 or 8 holds something other than a space, when
                // a space sits anywhere else, or when the text ends in a space; e.g. "1381" fails
                // at index 3.
                if ((index ==3 || index == 8) &&  separator!= stringBuilder.substring(index, index + 1) ||
                    (separator == stringBuilder.substring(index, index + 1)) && index != 3 && index != 8 ||
                        index == stringBuilder.length -1 && separator == stringBuilder.substring(index, index + 1)
                ) {
                    isSpacePosition = false
                    break
                }
                ++index
            }
            if (!isSpacePosition) {
                val digits: String = stringBuilder.replace(separator.toRegex(), "")
                val stringBuffer = StringBuffer(digits)
                // One character typed: the cursor goes after it, and one place further when it
                // landed on a separator slot, since a space will be put there; typing at 3 gives
                // 5.
                if (count == 1) {
                    selection = if (start == 3 || start == 8) start + 2 else start + 1
                } else if (before == 1) {
                    selection = start
                    if (start == 3) {
                        selection = start - 1
                        stringBuffer.delete(selection, start)
                    } else if (start == 8) {
                        selection = start - 1
                        stringBuffer.delete(start - 2, selection)
                    }
                    if (separator == stringBuilder.substring(stringBuilder.length - 1))
                        selection = start - 1
                }
                // Spaces go back in from left to right, so index 8 already counts the first space:
                // "13812345678" becomes "138 1234 5678".
                if (stringBuffer.length > 3)
                    stringBuffer.insert(3, separator)
                if (stringBuffer.length > 8)
                    stringBuffer.insert(8, separator)
                // setText runs this watcher again with before and count equal to the old and new
                // lengths, and that nested pass applies selection below.
                binding.d.setText(stringBuffer.toString())
            }
            // Reached for pastes, deletions of several characters and the nested pass from
            // setText; for single-character edits the cursor is placed by that nested pass.
            if ((before > 1 || count > 1) && (binding.d.getText().toString().length) >= selection) {
                binding.d.setSelection(selection)
                selection = 0
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val edit: CharSequence = s.toString()
            binding.e.setVisibility(if (edit.isNotEmpty()) View.VISIBLE else View.GONE)
            val verifyCodeStr = binding.c.text
            val mobilePhoneNumberStr = s.toString()
            // Only a complete 13-character number can enable a, and then only together with a code
            // longer than 3 characters.
            if (s == null || s.length != 13) {
                binding.a.isEnabled = false
            } else {
                binding.a.isEnabled = verifyCodeStr != null && verifyCodeStr.length > 3
            }
        }

    }

    /**
     * 验证码输入及焦点监听
     */
    private fun changedEdit() {
        binding.c.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Repeats the enabling rule from the number watcher so that a change in either field
            // re-evaluates it; e also follows whether this field is empty.
            override fun afterTextChanged(s: Editable?) {
                var phoneText = binding.d.text
                if (s == null) {
                    binding.e.visibility = View.GONE
                    binding.a.isEnabled = false
                }else {
                    val isEdit = s.length
                    if (isEdit > 0) {
                        binding.e.visibility = View.VISIBLE
                        // Here a code of at least 4 characters is needed once the number is complete.
                        binding.a.isEnabled = phoneText != null&&phoneText.length == 13 && isEdit > 3
                    }else {
                        binding.e.visibility = View.GONE
                        binding.a.isEnabled = false
                    }
                }
            }

        })
        // Each field's frame switches between the light and grey backgrounds as it gains and loses
        // focus.
        binding.c.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.g.setBackgroundResource(R.drawable.me_logout_et_bg_shape_ligh)
            }else{
                binding.g.setBackgroundResource(R.drawable.me_logout_et_bg_shape_grey)
            }
        }
        binding.d.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) { binding.i.setBackgroundResource(R.drawable.me_logout_et_bg_shape_ligh) } else { binding.i.setBackgroundResource(R.drawable.me_logout_et_bg_shape_grey) } }
    }

    /**
     * 获取验证码
     */
    private fun startGetCode() {
        var phneText = binding.d.text
        if (phneText != null) {
            // An incomplete number does nothing here; only a null text closes the dialog.
            if (phneText.length == 13) {
                listener.getCode(binding.d.text.toString().replace(" ", ""))
                //倒计时
                CountdownUtils.getInstance().start("up60",  1000, 60000,  object : Ticker.OnTickListener {
                    // Each tick keeps j disabled and shows downT in its label; the tick with isEnd
                    // restores the label, colour and enabled state so a new code can be requested.
                    override fun onTick(downT: Int, residueT: Long, isEnd: Boolean) {
                        binding.j.isEnabled = false
                        binding.j.setTextColor(Color.parseColor("#CCCCCC"))
                        binding.j.text = "重新发送($downT)"
                        if (isEnd) {
                            binding.j.text = "获取验证码"
                            binding.j.setTextColor(Color.parseColor("#337AFF"))
                            binding.j.isEnabled = true
                        }
                    }
                })
            }
        } else {
            dismiss()
        }
    }
}
