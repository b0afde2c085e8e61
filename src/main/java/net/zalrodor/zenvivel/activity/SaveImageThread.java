/*
 * Runs ScanWindow.saveImageResponse on its own thread, passing the downloaded response and the
 * image index kept by the ImageDownloadCallback that started it.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import okhttp3.Response;

class SaveImageThread extends Thread {
    final ImageDownloadCallback owner;
    final Response response;

    SaveImageThread(ImageDownloadCallback imageDownloadCallback, Response response) {
        this.owner = imageDownloadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.d("开始去存储图片");
        this.owner.window.saveImageResponse(this.response, this.owner.index);
    }
}
