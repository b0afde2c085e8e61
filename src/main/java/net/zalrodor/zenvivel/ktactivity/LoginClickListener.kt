package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R

/**
 * Login runs only once the agreement is checked. The inputs are trimmed, and an empty first
 * argument is passed to toLogin.
 */
internal class LoginClickListener(private val activity: KLoginActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v)
        println("---------===" + activity.isAgreed)
        if (activity.isAgreed) {
            val phoneNum = activity.findViewById<EditText>(R.id.phone_number_input).text.toString().trim()
            val smsCode = activity.findViewById<EditText>(R.id.sms_code_input).text.toString().trim()
            activity.toLogin("", phoneNum, smsCode, true, activity.phoneSerial)
        } else {
            activity.displayProtocolDialog()
        }
    }
}
