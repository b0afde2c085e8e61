/*
 * Turns the download messages posted to the service's handler into notification updates,
 * preference flags and calls into whichever activities are registered in the companion object.
 * Progress and the file path are read from the service fields that DownloadProgressListener set
 * before posting.
 */
package net.zalrodor.zenvivel.kdownload

import android.os.Handler
import android.os.Message
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.utils.SpUtils

internal class DownloadHandlerCallback(private val service: KDownloadService) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            KDownloadService.MSG_PROGRESS -> {
                Logger.d("download handler进行中")
                // The showNotify flag is read again on each progress message, so a newly stored
                // value takes effect at the next update.
                service.showNotification = SpUtils.get(service, "showNotify", false) as Boolean
                if (service.showNotification && service.notificationUtils!!.isNotificationEnabled) {
                    service.notificationUtils!!.updateProgress(service.progress, "正在下载中...")
                }
            }
            KDownloadService.MSG_COMPLETE -> {
                Logger.d("download handler下载完成")
                SpUtils.put(service, "download_complete", true)
                // Clearing showNotify here stops any later progress message from drawing the
                // notification.
                SpUtils.put(service, "showNotify", false)
                if (service.notificationUtils!!.isNotificationEnabled) {
                    service.notificationUtils!!.updateProgress(100, "下载完成")
                }
                //更新结束
                service.notificationUtils!!.cancelNotification()
                //把下载好的文件路径交给页面
                if (null != KDownloadService.aboutActivity) {
                    // Both registered activities get the path, and neither gets anything if
                    // downloadedPath is null.
                    service.downloadedPath?.let { KDownloadService.aboutActivity!!.startInstall(it) }
                }
                if (null != KDownloadService.mainActivity) {
                    service.downloadedPath?.let { KDownloadService.mainActivity!!.onDownloadFinished(it) }
                }
            }
            KDownloadService.MSG_FAILED -> {
                //下载失败的处理
                service.notificationUtils!!.cancelNotification()
                if (null != KDownloadService.aboutActivity) {
                    KDownloadService.aboutActivity!!.showInvalidLinkToast()
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false
    }
}
