/*
 * Watches the SMS code input: after each edit it asks the activity to refresh the login button,
 * and once the text is exactly six characters it hides the soft keyboard for the sms_code_input
 * field.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils

class LoginCodeTextWatcher(private val activity: KLoginActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.refreshLoginButton()
        if (s != null && s.length == 6) {
            KeyboardUtils.hideSoftInput(activity, activity.findViewById<EditText>(R.id.sms_code_input))
        }
    }
}
