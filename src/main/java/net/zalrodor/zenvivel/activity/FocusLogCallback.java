/*
 * Auto-focus callback that only logs whether focusing succeeded; it changes neither the camera
 * settings nor the activity.
 */
package net.zalrodor.zenvivel.activity;

import android.hardware.Camera;

import com.orhanobut.logger.Logger;

class FocusLogCallback implements Camera.AutoFocusCallback {
    final UpLoadOilCardPicActivity2 activity;
    FocusLogCallback(UpLoadOilCardPicActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            Logger.d("对焦成功了");
        } else {
            Logger.d("对焦失败了");
        }

    }
}
