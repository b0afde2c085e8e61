/*
 * Keeps ChangeNickNameActivity's confirmBtn enabled only while the text holds a character above '
 * '. Only onTextChanged does any work; the other two callbacks are empty.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonBtnSelector

/**
 * 监听，当EditText中有非空白文字时，确定按钮可用
 */
class NickNameTextWatcher(private val activity: ChangeNickNameActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    // 若文本框不为空，确定按钮可用
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The cast requires R.id.confirmBtn to be a CommonBtnSelector, and the view is looked up
        // again on every change.
        val confirmBtn = activity.findViewById<View>(R.id.confirmBtn) as CommonBtnSelector
        var nickname = charSequence.toString()
        var end = nickname.length - 1
        var blank = 0
        var c: Char
        var sp = 0
        // This is a two-phase trim: while blank is 0, sp moves forward past characters at or below
        // ' ', and after the first visible character end moves backward instead. For "  ab " sp
        // stops at 2 and end at 3, giving "ab"; for "   " sp runs past end and the result is
        // empty.
        while (sp <= end) {
            c = nickname[if (blank == 0) sp else end]
            val blank2 = if (c <= ' ') 1 else 0
            if (blank == 0) {
                if (blank2 == 0) {
                    blank = 1
                } else {
                    sp++
                }
            } else {
                if (blank2 == 0) {
                    break
                } else {
                    end--
                }
            }
        }
        // 设置空格不可为昵称
        nickname = nickname.subSequence(sp, end + 1).toString()
        confirmBtn.isEnabled = !TextUtils.isEmpty(nickname)
    }
}
