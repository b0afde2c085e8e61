/*
 * Shows the remaining seconds on the submit button during the logout countdown, then restores the
 * plain label and enables the button.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Button
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.CountDownHelper

class LogoutCountdownCallback(
    private val activity: LogoutAccountActivity,
) : CountDownHelper.CountDownListener {
    override fun onTick2(millisUntilFinish: Long) {
        // Integer division drops the fraction: 5400 ms left shows 注销(5).
        activity.findViewById<Button>(R.id.bt_submit).text =
            "注销(" + millisUntilFinish / 1000 + ")"
    }

    override fun onFinish() {
        activity.findViewById<Button>(R.id.bt_submit).text =
            "注销"
        activity.findViewById<Button>(R.id.bt_submit).isEnabled = true
    }
}
