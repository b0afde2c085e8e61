/*
 * Worker thread that passes the OkHttp Response and the callback's requestCode to
 * StationMapModeActivity.saveDownloadedImage, so the save runs off OkHttp's callback thread.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import okhttp3.Response;

class ImageSaveThread extends Thread {
    final ImageDownloadCallback2 callback;
    final Response response;

    ImageSaveThread(ImageDownloadCallback2 callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.d("开始去存储图片");
        callback.activity.saveDownloadedImage(response, callback.requestCode);
    }
}
