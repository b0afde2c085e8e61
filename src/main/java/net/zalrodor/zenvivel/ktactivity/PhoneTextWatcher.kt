package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import net.zalrodor.zenvivel.R

class PhoneTextWatcher(val mActivitiy: KLoginActivity) : TextWatcher {
    /**
     * countDownTimer must be set before the first edit, because the check dereferences it with !!.
     */
    override fun afterTextChanged(s: Editable?) {
        // The code button is only enabled for an 11-digit number while no countdown is running
        (mActivitiy.findViewById<android.view.View>(R.id.get_code_tv) as TextView).isEnabled = s != null && s.length== 11  && (!mActivitiy.countDownTimer!!.isRunning)
        // Runs after the button update on every edit, so the login state follows each change to
        // the number.
        mActivitiy.refreshLoginButton()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
