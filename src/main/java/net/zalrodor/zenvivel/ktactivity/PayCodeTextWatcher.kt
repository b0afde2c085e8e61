/*
 * Watches the pay password field. Once the trimmed text is six characters long, it hides the
 * password dialog and submits the code 300 ms later.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

class PayCodeTextWatcher(val activity: KPayActivity) : TextWatcher {

    override fun afterTextChanged(source: Editable?) {
        val value: CharSequence = source.toString()
        // Trims both ends, treating any char at or below a space as blank: for "  123456 " st
        // stops at 2 and end at 7, giving "123456". Empty or all-blank text gives "".
        var st = 0
        var end = value.length - 1
        var headFound = false
        while (st <= end) {
            val index = if (headFound) end else st
            val c = value[index]
            val b = c <= ' '
            if (!b)
                if (headFound) break
                else headFound = true
            else if (!headFound) st++
            else end--
        }
        val data = value.subSequence(st, end + 1).toString()
        if (data.length == 6) {
            activity.hidePwdDialog()
            Handler().postDelayed(DelayedCodeRunnable(this, data), 300)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
