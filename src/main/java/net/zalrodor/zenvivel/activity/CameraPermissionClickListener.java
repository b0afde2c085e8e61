/*
 * On click, closes the scan dialog and requests the camera and phone-state permissions. Once they
 * are granted, ScanPermissionCallback opens a scan screen, reaching the activity through this
 * listener.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.myview.map.GoScanDialog;
import net.zalrodor.zenvivel.utils.PermissionUtils;

class CameraPermissionClickListener implements View.OnClickListener {
    // 持有上下文方便处理权限回调
    final StationMapModeActivity activity;
    final GoScanDialog dialog;

    CameraPermissionClickListener(StationMapModeActivity activity, GoScanDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.dialog.dismiss();
        String[] permissions =
                new String[]{"android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};
        // 998 is the request code and the text is the rationale handed to PermissionUtils; a grant
        // runs ScanPermissionCallback.
        PermissionUtils.requestPermissions(this.activity, permissions, 998, "需要访问相机和手机存储",
                new ScanPermissionCallback(this));
    }
}
