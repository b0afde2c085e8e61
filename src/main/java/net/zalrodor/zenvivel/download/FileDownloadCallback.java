/*
 * Turns download progress into tenths, posts progress, completion and error codes to the service's
 * handler, and stores the saved file's path on the service for the completion step.
 */
package net.zalrodor.zenvivel.download;

import android.os.Message;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import net.zalrodor.zenvivel.utils.SpUtils;

import okhttp3.Call;

class FileDownloadCallback extends FileCallBack {
    final DownloadService service;

    FileDownloadCallback(DownloadService downloadService, String absolutePath, String fileName) {
        super(absolutePath, fileName);
        this.service = downloadService;
    }

    @Override
    public void onResponse(File file, int id) {
        Logger.d("DownloadService.onResponse");
        service.filePath = file.getAbsolutePath();
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        service.progress = (int) (progress * 10);//截断后的进度，1表示10%，2表示20%,以此类推
        Log.i("tag", "下载的总数" + progress);
        // Sends at most one progress message per call; a jump from 0 to 0.37 gives step 3, and
        // with notifiedSteps at 0 it sends and moves to 1, catching up over later calls.
        if (service.progress - 1 >= service.notifiedSteps) {
            service.notifiedSteps++;
            // 1：显示下载进度
            service.handler.sendEmptyMessage(1);
        }
        if (service.progress == 10) {//下载完成
            Message message = service.handler.obtainMessage();
            message.what = 2;
            // Completion is posted 300 ms later, and the handler then reads service.filePath,
            // which onResponse sets.
            service.handler.sendMessageDelayed(message, 300);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        SpUtils.put(service, "connectTimeout", true);
        //发送更新失败消息
        service.handler.sendEmptyMessage(3);
    }

}
