/*
 * Editor action listener for the evaluation page that consumes only action id 0
 * (EditorInfo.IME_NULL), the id reported for a hardware Enter key; every other action falls
 * through.
 */
package net.zalrodor.zenvivel.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EvaluateEditorActionListener implements TextView.OnEditorActionListener {
    // 拦截回车键的编辑器动作
    final PayEvaluateActivity activity;

    EvaluateEditorActionListener(PayEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == 0;
    }
}
