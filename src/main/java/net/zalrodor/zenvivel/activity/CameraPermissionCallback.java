/*
 * Reacts to a granted camera permission for UpLoadOilCardPicActivity2. When the activity already
 * holds a camera, it restarts preview and autofocus; otherwise it shows a long toast pointing to
 * the settings and closes the activity.
 */
package net.zalrodor.zenvivel.activity;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.PermissionUtils;

class CameraPermissionCallback implements PermissionUtils.PermissionGrantedCallback {
    final UpLoadOilCardPicActivity2 activity;

    CameraPermissionCallback(UpLoadOilCardPicActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        if (activity.camera != null) {
            activity.startPreview();
            // Pending focus is cancelled before startAutoFocus runs, so a fresh focus cycle begins
            // after the preview restarts.
            activity.camera.cancelAutoFocus();
            activity.startAutoFocus();
        } else {
            Toast toast = Toast.makeText(activity, R.string.please_open_camera_permission_in_setting, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            activity.finish();
        }
    }
}
