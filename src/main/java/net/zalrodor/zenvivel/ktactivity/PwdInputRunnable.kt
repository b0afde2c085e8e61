/*
 * Posted on KChoosePayWayActivity, this Runnable shows the soft keyboard for pwd_input_view.
 * Because the cast is nullable, a missing view passes null to showKeyboard.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

class PwdInputRunnable(private val activity: KChoosePayWayActivity) : Runnable {

    override fun run() {
        KeyboardUtils.showKeyboard(activity.findViewById<android.view.View>(R.id.pwd_input_view) as PwdInputView?, activity)
    }

}
