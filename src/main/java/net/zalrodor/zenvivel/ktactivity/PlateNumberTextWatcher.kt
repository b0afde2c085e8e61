/*
 * Watches the plate field. Each time the trimmed text becomes exactly 6 characters, it hides the
 * input and schedules DelayedPayWayRunnable 300 ms later to pay by e-card with that plate.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

class PlateNumberTextWatcher internal constructor(val activity:KChooseConfirmPayWayActivity): TextWatcher{
    override fun afterTextChanged(s: Editable) {
        val plateNumber:String = s.toString().trim { it<=' ' }
        // 输入满 6 位后收起输入框并延时提交
        if (plateNumber.length == 6) {
            KChooseConfirmPayWayActivity.dismissPwdInput(activity)
            // Handler() with no argument uses the current thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler().postDelayed(DelayedPayWayRunnable(this,plateNumber), 300.toLong())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    
    }

}
