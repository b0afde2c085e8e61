/*
 * Keeps refocusing by posting code 110 to the helper's focusHandler: every failure retries, while
 * successes are counted on the shared helper.
 */
package net.zalrodor.zenvivel.customcamare;

import android.hardware.Camera;

class FocusRetryCallback implements Camera.AutoFocusCallback {
    final CustomCameraHelper cameraHelper;

    FocusRetryCallback(CustomCameraHelper cameraHelper) {
        this.cameraHelper = cameraHelper;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            cameraHelper.focusCount++;
            // Only a success that leaves the count at 1 or less asks again; if it starts at 0, the
            // first success triggers one more pass and the second ends the loop.
            if (cameraHelper.focusCount <= 1) {
                cameraHelper.focusHandler.sendEmptyMessage(110);
            }
        } else {
            cameraHelper.focusHandler.sendEmptyMessage(110);
        }
    }
}
