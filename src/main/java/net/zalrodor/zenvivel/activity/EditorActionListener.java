/*
 * Consumes an editor action only when actionId is 0 (EditorInfo.IME_NULL, which is also sent for
 * an Enter key press). Any other action, such as Done or Next, returns false and keeps its default
 * handling.
 */
package net.zalrodor.zenvivel.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final EvaluateActivity activity;

    EditorActionListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == 0;

    }
}
