/*
 * Calls the evaluation page's adjustBottomLayout on every global layout pass of the observed view
 * tree. This can fire many times, so that method must tolerate repeated calls.
 */
package net.zalrodor.zenvivel.activity;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 持有评价页面引用
    final PayEvaluateActivity activity;

    KeyboardLayoutListener(PayEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.adjustBottomLayout();
    }
}
