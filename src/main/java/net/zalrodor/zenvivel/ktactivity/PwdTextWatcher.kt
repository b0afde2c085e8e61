/*
 * Watches the pay-password field of KInputPriceActivity. After each edit it trims the text, and
 * once exactly six characters remain it hides the password dialog and posts an InputPriceRunnable
 * carrying that text 300 ms later.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

class PwdTextWatcher (val activity: KInputPriceActivity) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
        val s = editable.toString()
        var st = 0
        var end = s.length - 1
        var isEnd = true
        var isStart = true
        // Trims characters at or below ' ' from both ends, like String.trim: " 123456 " ends with
        // st=1, end=6, giving "123456"; all-blank text leaves st past end and yields an empty
        // string.
        while (st <= end) {
            var target: Char
            if (isStart) {
                target = s[st]
                if (target <= ' ') {
                    st++
                    continue
                } else {
                    isStart = false
                }
            }
            if (isEnd) {
                target = s[end]
                if (target <= ' ') {
                    end--
                    continue
                } else {
                    isEnd = false
                }
            }
            if (!isStart && !isEnd) {
                break
            }
        }
        val pwdStr = s.subSequence(st, end + 1).toString()
        if (pwdStr.length == 6) {
            this.activity.hidePwdDialog()
            Handler().postDelayed(InputPriceRunnable(this, pwdStr), 300)
        }
    }
}
