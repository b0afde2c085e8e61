/*
 * Camera picture callback holding UpLoadOilCardPicActivity2; onPictureTaken receives the taken
 * picture's bytes and the camera.
 */
package net.zalrodor.zenvivel.activity;

import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {
    final UpLoadOilCardPicActivity2 activity;

    PictureTakenCallback(UpLoadOilCardPicActivity2 upLoadOilCardPicActivity2) {
        this.activity = upLoadOilCardPicActivity2;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

    }
}
