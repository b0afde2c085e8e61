package net.zalrodor.zenvivel.ktactivity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal object EditorActionConsumer : TextView.OnEditorActionListener {
    /**
     * Consumes only IME_NULL (the Enter key). Any other action falls through to the default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = (actionId == EditorInfo.IME_NULL)
}
