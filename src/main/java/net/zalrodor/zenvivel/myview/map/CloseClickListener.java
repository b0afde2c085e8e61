package net.zalrodor.zenvivel.myview.map;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener that reports the click to the VdsAgent tracking hook and then dismisses the
 * GoScanDialog it belongs to.
 */
class CloseClickListener implements View.OnClickListener {
    final GoScanDialog owner;

    CloseClickListener(GoScanDialog owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.dismiss();
    }
}
