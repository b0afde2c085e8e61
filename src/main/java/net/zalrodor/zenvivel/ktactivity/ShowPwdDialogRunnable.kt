/*
 * Runnable that, when run, opens the soft keyboard for the activity's pwd_input_view through
 * KeyboardUtils.showKeyboard.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

internal class ShowPwdDialogRunnable(private val activity:KInputPriceActivity) : Runnable{
    override fun run() {
        KeyboardUtils.showKeyboard(activity.findViewById<PwdInputView>(R.id.pwd_input_view), activity)
    }

}
