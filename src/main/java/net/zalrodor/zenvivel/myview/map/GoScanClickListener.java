package net.zalrodor.zenvivel.myview.map;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener that reports the click to the VdsAgent tracking hook and then forwards it to
 * GoScanDialog's listener, if one is set.
 */
class GoScanClickListener implements View.OnClickListener {
    final GoScanDialog owner;

    GoScanClickListener(GoScanDialog owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (owner.clickListener != null) {
            owner.clickListener.onClick(v);
        }
    }
}
