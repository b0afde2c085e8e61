/*
 * Closes the no-support-private-car activity on click, after reporting the click to the GrowingIO
 * agent.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseActivityClickListener implements View.OnClickListener {
    // 委派关闭动作
    final NoSupportPrivateCarActivity activity;

    CloseActivityClickListener(NoSupportPrivateCarActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // No result is set before finishing, so a caller waiting for one receives RESULT_CANCELED.
        this.activity.finish();
    }
}
