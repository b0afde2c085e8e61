/*
 * Watches the pay password field. Once its trimmed text is exactly six characters, it hides the
 * password input and posts a PayWayRunnable carrying that text to run 300 ms later.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

class PayPasswordWatcher(
    val activity: KChoosePayWayActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val input = s.toString()
        val length = input.length
        var endIndex = length - 1
        var started = false
        var pos = 0
        // Trims like String.trim: pos skips leading chars at or below ' ', then endIndex steps
        // back over trailing ones. For " 123456 " this gives pos 1 and endIndex 6, so the result
        // is "123456". Empty or all-blank input ends with pos = endIndex + 1 and yields "".
        while (pos <= endIndex) {
            val char = if (!started) input[pos] else input[endIndex]
            val isSpace = char <= ' '
            if (!started) {
                if (!isSpace) {
                    started = true
                } else {
                    pos++
                }
            } else {
                if (!isSpace) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        val trimmed = input.subSequence(pos, endIndex + 1).toString()
        // Handler() with no arguments binds to the current thread's Looper, which is the UI thread
        // that delivers text events.
        if (trimmed.length == 6) {
            activity.hidePwdInput()
            Handler().postDelayed(PayWayRunnable(this, trimmed), 300L)
        }
    }
}
