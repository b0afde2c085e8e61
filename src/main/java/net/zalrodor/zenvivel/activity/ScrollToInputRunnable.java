/*
 * Runnable that toggles the soft keyboard and then smooth-scrolls PayEvaluateActivity's scrollView
 * to scrollY minus 12 dp, converted by DensityUtils, leaving a small gap above the target.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.zalrodor.zenvivel.utils.DensityUtils;

class ScrollToInputRunnable implements Runnable {
    final PayEvaluateActivity activity;
    final int scrollY;

    ScrollToInputRunnable(PayEvaluateActivity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so the
        // result depends on the state at run time.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.scrollView.smoothScrollTo(0, scrollY - DensityUtils.dp2px(activity, 12.0F));
    }
}
