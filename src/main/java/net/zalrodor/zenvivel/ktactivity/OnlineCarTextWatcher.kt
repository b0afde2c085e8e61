/*
 * Re-checks the next button on every edit of the watched text; the before and after callbacks do
 * nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextWatcher

class OnlineCarTextWatcher (private val activity: KOnlineCarActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateNextButton()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
