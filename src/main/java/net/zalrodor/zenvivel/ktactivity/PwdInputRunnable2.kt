/*
 * Shows the soft keyboard for the pay activity's pwd_input_view when run, looking the view up at
 * that moment.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

/** 输入密码 */
internal class PwdInputRunnable2(private val activity: KPayActivity) : Runnable {
    override fun run() {
        KeyboardUtils.showSoftInput(activity.findViewById<PwdInputView>(R.id.pwd_input_view), activity)
    }
}
