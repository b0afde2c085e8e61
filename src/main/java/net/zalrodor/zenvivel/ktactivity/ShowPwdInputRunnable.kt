/*
 * Shows the soft keyboard for the activity's pwd_input_view; as a Runnable it can be posted to run
 * later.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

internal class ShowPwdInputRunnable(private val activity: KChoosePayWayActivity) : Runnable {
    override fun run() {
        KeyboardUtils.showSoftInput(activity.findViewById<PwdInputView>(R.id.pwd_input_view), activity)
    }

}
