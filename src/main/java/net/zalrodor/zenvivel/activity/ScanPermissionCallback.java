/*
 * Runs after the scan permissions are granted and opens one of two scan screens, chosen by the
 * newHome preference read with 1 as its default. The value 1 opens KScanWindowActivity; any other
 * value opens ScanWindow.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SpUtils;

class ScanPermissionCallback implements PermissionUtils.PermissionGrantedCallback {
    // 持有点击监听引用便于访问外部实例
    final CameraPermissionClickListener holder;

    ScanPermissionCallback(CameraPermissionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPermissionGranted() {
        if ((Integer) SpUtils.get(AppContext.getContext(), "newHome", 1) == 1) {
            // Built with activityContext but started through the activity held by the click
            // listener.
            Intent intent1 = new Intent(this.holder.activity.activityContext, KScanWindowActivity.class);
            holder.activity.startActivity(intent1);
        } else {
            Intent intent = new Intent(this.holder.activity.activityContext, ScanWindow.class);
            holder.activity.startActivity(intent);
        }
    }
}
