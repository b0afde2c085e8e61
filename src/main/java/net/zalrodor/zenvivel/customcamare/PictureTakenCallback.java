/*
 * Saves the JPEG through the helper, runs afterPictureTaken whatever the outcome, then reports to
 * the listener; a null path from savePicture is reported as failure with that null path.
 */
package net.zalrodor.zenvivel.customcamare;

import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {
    final TakePictureFocusCallback parent;

    PictureTakenCallback(TakePictureFocusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        String path = parent.cameraHelper.savePicture(data);
        boolean success = path != null;
        parent.cameraHelper.afterPictureTaken();
        parent.resultListener.onResult(success, path);
    }
}
