/*
 * Permission callback for the scan button. Once camera and phone-state access are granted, it
 * starts one of two scan activities through the dialog's context and then dismisses the dialog it
 * reaches through the click listener.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.content.Intent;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SpUtils;

class ScanPermissionListener implements PermissionUtils.PermissionGrantedCallback {
    final OneKeyScanClickListener scanClickListener;

    ScanPermissionListener(OneKeyScanClickListener scanClickListener) {
        this.scanClickListener = scanClickListener;
    }

    @Override
    public void onPermissionGranted() {
        // Reads newHome with a default of 1, so a missing setting opens KScanWindowActivity, and
        // any other stored value opens ScanWindow.
        if (((int) SpUtils.get(AppContext.getContext(), "newHome", 1)) == 1) {
            this.scanClickListener.dialog.context.startActivity(new Intent(this.scanClickListener.dialog.context, KScanWindowActivity.class));
        } else {
            this.scanClickListener.dialog.context.startActivity(new Intent(this.scanClickListener.dialog.context, ScanWindow.class));
        }
        this.scanClickListener.dialog.dismiss();
    }
}
