/*
 * OkHttp callback for an image download started by StationMapModeActivity. A response is handed to
 * a new ImageSaveThread together with the stored requestCode, and a failure is ignored.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImageDownloadCallback2 implements Callback {
    final StationMapModeActivity activity;
    final int requestCode;

    ImageDownloadCallback2(StationMapModeActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 下载失败
    }

    /**
     * OkHttp calls this for any HTTP reply, including error status codes, so those replies also go
     * on to saveDownloadedImage.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Logger.d("图片下载成功");
        new ImageSaveThread(this, response).start();
    }
}
