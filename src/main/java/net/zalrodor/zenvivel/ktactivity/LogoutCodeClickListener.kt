/*
 * Requests a logout verification code for the typed phone number and starts the resend countdown,
 * or closes the dialog when the number is not usable.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class LogoutCodeClickListener (private val fragment: LogoutAccountDialogFragment) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Only a number of exactly 11 characters passes; for example 10 or 12 digits dismisses the
        // dialog without a request.
        if (fragment.mView.findViewById<EditText>(R.id.et_phone).text == null ||
                fragment.mView.findViewById<EditText>(R.id.et_phone).text.length != 11) {
            fragment.dismiss()
        } else {
            // No code is requested while callback is unset. The countdown starts only
            // after the request is sent.
            fragment.callback?.let {
                it.getCode(fragment.mView.findViewById<EditText>(R.id.et_phone).text.toString())
                fragment.startCodeCountDown()
            }
        }

    }
}
