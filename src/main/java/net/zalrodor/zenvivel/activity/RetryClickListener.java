/*
 * Click handler for a retry control in LoadActivity. It reports the click to the GrowingIO agent,
 * then asks the activity to request the login session again with the key it was built with.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryClickListener implements View.OnClickListener {
    final LoadActivity activity;
    final String key;

    RetryClickListener(LoadActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.requestLoginSession(this.key);
    }
}
