/*
 * Hands itself and the trimmed six-character password to PayPasswordRunnable, which reaches the
 * activity through it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

//支付密码输入监听，输满6位后延时提交支付
class PwdInputTextWatcher(val activity:KChoosePayWayActivity2):TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Trims chars at or below space, so " 123456 " still counts as six.
        val inputPwd = s.toString().trim { it <= ' ' }
               if (inputPwd.length==6){
               activity.hidePwdDialog()
               val handler = Handler()
               // Handler() uses the current thread's Looper.
               handler.postDelayed(PayPasswordRunnable(this,inputPwd), 300)
           }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

}
