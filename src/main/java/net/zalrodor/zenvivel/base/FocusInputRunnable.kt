/*
 * Posted 150 ms after the keyboard opens. It gives focus to the detail_input_et EditText, found
 * through the activity's view cache.
 */
package net.zalrodor.zenvivel.base

import android.widget.EditText
import net.zalrodor.zenvivel.R

internal class FocusInputRunnable internal constructor(private val holder: KeyboardStateListener) :
    Runnable {
    override fun run() {
        (holder.activity.findCachedViewById(R.id.detail_input_et) as EditText).requestFocus()
    }

}
