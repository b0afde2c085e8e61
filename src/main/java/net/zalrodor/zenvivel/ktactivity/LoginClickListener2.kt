/*
 * On click, dismisses KLoginActivity's protocol dialog if one exists, then logs in with the phone
 * number and SMS code fields.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText
import net.zalrodor.zenvivel.R

class LoginClickListener2(private val activity: KLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.protocolDialog != null)
            activity.protocolDialog!!.dismiss()
        // Both inputs are trimmed, so " 1234 " arrives as "1234"; empty fields are passed on
        // unchecked.
        val phoneNumber = activity.findViewById<EditText>(R.id.phone_number_input).text.toString().trim()
        val smsNumber = activity.findViewById<EditText>(R.id.sms_code_input).text.toString().trim()
        activity.toLogin(
            "",
            phoneNumber,
            smsNumber,
            true,
            activity.phoneSerial
        )
    }
}
