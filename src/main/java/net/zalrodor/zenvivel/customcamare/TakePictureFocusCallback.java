/*
 * Takes a picture once focusing ends, whether or not focus succeeded, and carries the helper and
 * listener that its shutter and JPEG callbacks read.
 */
package net.zalrodor.zenvivel.customcamare;

import android.hardware.Camera;

class TakePictureFocusCallback implements Camera.AutoFocusCallback {
    final CustomCameraHelper cameraHelper;

    final CaptureResultListener resultListener;

    TakePictureFocusCallback(CustomCameraHelper cameraHelper, CaptureResultListener captureResultListener) {
        this.cameraHelper = cameraHelper;
        resultListener = captureResultListener;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // No raw callback is passed, so only the shutter and JPEG stages run code here.
        camera.takePicture(new ShutterSoundCallback(this), null, new PictureTakenCallback(this));
    }
}
