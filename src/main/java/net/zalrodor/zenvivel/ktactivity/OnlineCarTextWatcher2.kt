/*
 * Forwards text changes to KOnlineCarActivity. The call runs in onTextChanged, before
 * afterTextChanged, and the other two callbacks do nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextWatcher

/**
 * Every text change, deletions included, makes KOnlineCarActivity re-run updateNextButton.
 */
class OnlineCarTextWatcher2 internal constructor(private val activity: KOnlineCarActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateNextButton()
    }

    override fun afterTextChanged(s: Editable?) {}
}
