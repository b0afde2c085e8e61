package net.zalrodor.zenvivel.ktactivity

import android.view.KeyEvent
import android.widget.TextView

internal object EditorActionConsumer : TextView.OnEditorActionListener {
    /**
     * Consumes only action id 0. Any other action falls through to the default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = (actionId == 0)
}
