/*
 * Dialog button handler that opens the system location settings screen for a result. The outcome
 * returns to the station map activity's onActivityResult under request code 100.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    // 委派跳转系统设置请求
    final StationMapModeActivity activity;

    LocationSettingsClickListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // This action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivityForResult(intent, 100);
    }
}
