/*
 * Gives a station map dialog button a listener that leaves the activity untouched. The press is
 * instrumented through VdsAgent, and the dialog keeps its default button behaviour.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final StationMapModeActivity activity;

    NoOpDialogClickListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // 仅记录点击，无其他操作
        VdsAgent.onClick(this, dialog, which);
    }
}
