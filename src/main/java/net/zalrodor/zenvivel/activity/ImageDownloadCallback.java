/*
 * OkHttp callback for one ScanWindow image download, tagged with that image's index. Failures are
 * only logged. A response goes to a new SaveImageThread, which passes it and the index to
 * ScanWindow.saveImageResponse.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImageDownloadCallback implements Callback {
    final int index;
    final ScanWindow window;

    ImageDownloadCallback(ScanWindow scanWindow, int i) {
        this.window = scanWindow;
        this.index = i;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.d("图片下载失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Logger.d("图片下载成功");
        new SaveImageThread(this, response).start();
    }
}
