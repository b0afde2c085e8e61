/*
 * After each text change, updates the clear icon and submit button in
 * LogoutAccountDialogFragment's view from the edited text and the et_phone field.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import net.zalrodor.zenvivel.R

class LogoutPhoneTextWatcher(private val fragment: LogoutAccountDialogFragment) :TextWatcher{
    override fun afterTextChanged(editable: Editable?) {
        val et_phone: EditText = fragment.mView.findViewById(R.id.et_phone)
        val phone = et_phone.text
        // Non-empty text shows iv_clear; submit is enabled only when et_phone holds exactly 11
        // characters, so 10 or 12 leaves it disabled.
        if (editable.toString() != null && editable?.length!! > 0) {
            fragment.mView.findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
            //根据输入框中是否有手机号判断按钮是否可以点击
            fragment.mView.findViewById<Button>(R.id.bt_submit).isEnabled = phone !=null && phone.length ==11
        }else{
            // Empty text hides the clear icon and always disables submit.
            fragment.mView.findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
            fragment.mView.findViewById<Button>(R.id.bt_submit).isEnabled = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
