/*
 * Keeps the verify-code dialog's confirm button enabled only while the watched text is non-empty,
 * checking again on every change.
 */
package net.zalrodor.zenvivel.widget

import android.text.Editable
import android.text.TextWatcher

import net.zalrodor.zenvivel.R

class ConfirmTextWatcher(dialog: VerifyCodeDialog):TextWatcher {

    private val context = dialog

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null or zero-length sequence, such as after the field is cleared, disables the button.
        context.findViewById<CommonButton>(R.id.confirm_btn).setEnable(s != null && s.isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}
}
