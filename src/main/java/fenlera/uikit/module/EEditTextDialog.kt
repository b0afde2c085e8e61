/*
 * Text-input dialog that focuses the field, opens the soft keyboard and passes the typed text to
 * the listener on confirm. The confirm button stays disabled while the field is empty. Title, hint
 * and listener are properties the builder sets before initialize reads them. The close icon
 * dismisses without calling the listener.
 */
package fenlera.uikit.module

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import fenlera.uikit.module.databinding.EnsdDialogEditTextBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class EEditTextDialog : BaseBindDialogFragment<EnsdDialogEditTextBinding>() {

    companion object {
        fun builder(): EEditTextDialogBuilder {
            return EEditTextDialogBuilder()
        }
    }

    override fun getDialogTheme(): Int {
        return R.style.EEditTextDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.ensd_dialog_edit_text
    }

    fun getWidth(): Int {
        return getDpToPx(295)
    }

    override fun initialize(view: View, arguments: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its texts and listeners,
        // so it is closed rather than left showing without them.
        if (arguments != null) {
            dismiss()
            return
        }
        isCancelable = false

        // Confirm starts disabled because the watcher below reacts only to later edits, so an
        // untouched empty field must already block confirm.
        binding.btConfirm.isEnabled = false

        title?.let {
            binding.tvTitle.text = it
        }

        hint?.let {
            binding.etContent.hint = it
        }

        // The field is made focusable first because requestFocus does nothing on a view that
        // cannot take focus. showSoftInput then opens the keyboard for that focused view.
        binding.etContent.isFocusable = true
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.requestFocus()
        val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etContent, 0)

        binding.ivClose.setOnClickListener{
            dismiss()
        }

        binding.btConfirm.setOnClickListener{
            // The whole current text, even if it is only spaces, is passed as a String before the
            // dialog closes.
            confirmListener?.confirm(binding.etContent.text.toString())
            dismiss()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Empty or null text swaps in the empty-state background and button colour and
                // disables confirm. Any character, even a space, switches both to the other pair
                // and enables confirm.
                var len = s?.length
                if(len == null || len == 0){
                    binding.etContent.setBackgroundResource(R.drawable.ensd_shape_ffffff_12_stroke_dcdee0)
                    binding.btConfirm.setNormalBgColor(Color.parseColor("#4DFF681C"))
                    binding.btConfirm.isEnabled = false
                }else{
                    binding.etContent.setBackgroundResource(R.drawable.ensd_shape_ffffff_12_stroke_ff681c)
                    binding.btConfirm.setNormalBgColor(Color.parseColor("#FFFF681C"))
                    binding.btConfirm.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    var title: String? = null
    var hint: String? = null

    var confirmListener: EEditTextDialogConfirmListener? = null
}
