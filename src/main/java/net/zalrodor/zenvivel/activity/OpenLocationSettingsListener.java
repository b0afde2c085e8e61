/*
 * Dialog button listener that reports the click to GrowingIO and then opens the system location
 * source settings screen from ScanWindow.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    final ScanWindow scanWindow;

    OpenLocationSettingsListener(ScanWindow window) {
        scanWindow = window;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Starting the screen for a result means the return from settings comes back to ScanWindow
        // under request code 100.
        scanWindow.startActivityForResult(intent, 100);
    }
}
