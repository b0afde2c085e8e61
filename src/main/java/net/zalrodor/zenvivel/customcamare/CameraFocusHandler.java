/*
 * Restarts autofocus on the helper's camera, with the helper's autoFocusCallback, when code 110
 * arrives; other codes and a null camera are ignored.
 */
package net.zalrodor.zenvivel.customcamare;

import android.os.Handler;
import android.os.Message;

class CameraFocusHandler extends Handler {
    final CustomCameraHelper cameraHelper;

    CameraFocusHandler(CustomCameraHelper cameraHelper) {
        this.cameraHelper = cameraHelper;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 110 && cameraHelper.camera != null) {
            cameraHelper.camera.autoFocus(cameraHelper.autoFocusCallback);
        }
    }
}
