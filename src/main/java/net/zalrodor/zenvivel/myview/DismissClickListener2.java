/*
 * Click listener that reports each tap to the VdsAgent tracker and then dismisses the
 * SwitchCityDialog it was built with.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissClickListener2 implements View.OnClickListener {

    final SwitchCityDialog switchCityDialog;

    DismissClickListener2(SwitchCityDialog switchCityDialog) {
        this.switchCityDialog = switchCityDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        switchCityDialog.dismiss();
    }
}
