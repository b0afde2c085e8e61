/*
 * Consumes only IME_NULL editor actions, such as a hardware Enter key, while every other action
 * returns false and keeps its default handling.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

object EnterKeyEditorListener:TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = actionId == EditorInfo.IME_NULL
}
