/*
 * Camera shutter callback holding UpLoadOilCardPicActivity2; onShutter has an empty body, so the
 * shutter moment triggers nothing here.
 */
package net.zalrodor.zenvivel.activity;

import android.hardware.Camera;

class ShutterListener implements Camera.ShutterCallback {
    final UpLoadOilCardPicActivity2 activity;

    ShutterListener(UpLoadOilCardPicActivity2 upLoadOilCardPicActivity2) {
        this.activity = upLoadOilCardPicActivity2;
    }

    @Override
    public void onShutter() {
    }
}
