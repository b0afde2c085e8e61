/*
 * Handles the messages FileDownloadCallback posts on the service's handler. Code 1 refreshes the
 * progress notification. Code 2 finishes the download and hands the file to whichever screens are
 * registered. Code 3 clears the notification and tells the registered screens about the failure.
 * It reads and writes the service's package-visible fields and static screen references.
 */
package net.zalrodor.zenvivel.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import net.zalrodor.zenvivel.utils.SpUtils;

class DownloadHandlerCallback implements Handler.Callback{
   final DownloadService service;

   DownloadHandlerCallback(DownloadService downloadService) {
        service = downloadService;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1://显示下载进度
                Log.i("tag1", "收到的：" + service.progress);
                // The preference is re-read on every progress message, unlike the intent extra
                // used only at start; service.progress counts tenths, so multiplying by 10 gives
                // percent, e.g. step 3 shows 30.
                service.notifyEnabled = (boolean) SpUtils.get(service, "showNotify", false);
                // 首先判断允不允许通知
                if (service.notifyEnabled && service.notificationHelper.isNotificationEnabled()) {
                    // 允许的话通知会一直弹出来
                    service.notificationHelper.updateProgress(service.progress * 10, "正在下载中...");
                }
                break;
            case 2://完成下载
                Log.i("download", "handler下载完成");
                SpUtils.put(service, "download_complete", true);
                SpUtils.put(service, "showNotify", false);
                if (service.notificationHelper.isNotificationEnabled()) {
                    service.notificationHelper.updateProgress(100, "下载完成");
                }
                // Resets the step counter so a later download in the same service notifies from
                // zero again.
                service.notifiedSteps = 0;
                // Cancelled right after the 100 update, so that final state is only briefly
                // visible.
                service.notificationHelper.cancelNotification();
                //通过handler调用apk安装
                if (DownloadService.mainActivity != null) {
                    DownloadService.mainActivity.installApk(service.filePath);
                }
                if (DownloadService.aboutActivity != null) {
                    DownloadService.aboutActivity.installApk(service.filePath);
                }
                if (DownloadService.fragment != null) {
                    DownloadService.fragment.startDownload(service.filePath);
                }
                break;


            case 3://出错
                // 取消通知，否则会一直显示下载进度
                service.notificationHelper.cancelNotification();
                if (DownloadService.aboutActivity != null) {
                    DownloadService.aboutActivity.onDownloadError();
                }
                if (DownloadService.fragment != null) {
                    DownloadService.fragment.startLocation();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
