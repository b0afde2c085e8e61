/*
 * Keeps the submit button of LogoutAccountDialogFragment in step with text input: after each
 * change it looks up the code field and the button in the fragment's view.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.annotation.RequiresApi
import net.zalrodor.zenvivel.R

class LogoutCodeTextWatcher(private val fragment:LogoutAccountDialogFragment):TextWatcher {


    override fun afterTextChanged(editable: Editable?) {
        val et_code: EditText = fragment.mView.findViewById(R.id.et_code)
        val code = et_code.text
        // Enables submit only when the watched text is exactly 11 characters and et_code holds at
        // least 4; e.g. 11 and 4 enables, 10 and 6 disables.
        if (editable != null && editable.toString() != null && editable.length==11) {
            //根据输入框中是否有手机号判断按钮是否可以点击
            fragment.mView.findViewById<Button>(R.id.bt_submit).isEnabled = code !=null && code.length >3
        }else{
            fragment.mView.findViewById<Button>(R.id.bt_submit).isEnabled = false
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
