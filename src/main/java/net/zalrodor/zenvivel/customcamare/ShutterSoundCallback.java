/*
 * Plays a tone as the shutter fires, creating the helper's ToneGenerator on first use and reusing
 * that shared field for later shots.
 */
package net.zalrodor.zenvivel.customcamare;

import android.hardware.Camera;
import android.media.ToneGenerator;

class ShutterSoundCallback implements Camera.ShutterCallback {
    final TakePictureFocusCallback focusCallback;

    ShutterSoundCallback(TakePictureFocusCallback cameraCallback) {
        this.focusCallback = cameraCallback;
    }

    @Override
    public void onShutter() {
        if (focusCallback.cameraHelper.toneGenerator == null) {
            focusCallback.cameraHelper.toneGenerator = new ToneGenerator(3, 100);
        }
        focusCallback.cameraHelper.toneGenerator.startTone(24);
    }
}
