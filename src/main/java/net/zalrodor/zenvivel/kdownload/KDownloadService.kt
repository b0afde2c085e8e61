/*
 * Runs a file download as a started service. onStartCommand reads the url and isShowNotify extras,
 * shows the notification if asked, stores the url and calls startDownload. DownloadCallback and
 * DownloadProgressListener write progress and downloadedPath into this service and post message
 * codes to handler. DownloadHandlerCallback then updates the notification and the activities held
 * in the companion object.
 */
package net.zalrodor.zenvivel.kdownload

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.download.NotificationHelper
import fenlera.me.module.ui.MeFragment
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.ktactivity.KotlinAboutActivity
import net.zalrodor.zenvivel.net.FileApi
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.SpUtils

class KDownloadService : Service() {
    /**
     * It is set at the start of every onStartCommand, before any download is enqueued, so the
     * handler's non-null dereferences find it set.
     */
    var notificationUtils: NotificationHelper? = null

    var downloadUrl: String? = null

    var showNotification = false

    /**
     * 下载进度 0-100
     */
    var progress: Int = 0

    /**
     * 下载文件路径
     */
    var downloadedPath: String? = null


    override fun onDestroy() {
        super.onDestroy()
        Logger.d("DownloadService. stop")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        // On each start download_complete goes back to false, and the handler sets it to true only
        // on completion.
        SpUtils.put(this, "download_complete", false)
        notificationUtils = NotificationHelper(this)
        // A null intent skips reading the extras, so no download starts.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId)
        }
        //获取传递过来的DownloadURL
        downloadUrl = intent.getStringExtra("url")
        val isShowNotify = intent.getBooleanExtra("isShowNotify", false)
        //显示通知栏
        if (isShowNotify && notificationUtils!!.isNotificationEnabled) {
            notificationUtils!!.showNotification()
        }
        //断言DownloadURL
        if (!TextUtils.isEmpty(downloadUrl)) {
            //本地序列化
            SpUtils.put(this, "new_version_url", downloadUrl)
            //开始任务
            startDownload(downloadUrl!!)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 从下载地址中获取文件名字，即最后一个 / 之后的部分。比如：.../1.pdf --> 1.pdf
     */
    fun extractFileName(downLoadUrl: String): String {
        Logger.d("来了  downLoadUrl = $downLoadUrl")
        // With no '/', lastIndexOf gives -1 and the whole string is returned; .../dl/app.apk gives
        // app.apk.
        return downLoadUrl.substring(downLoadUrl.lastIndexOf('/') + 1)
    }


    /**
     * 执行下载
     *
     * @param downLoadUrl
     */
    fun startDownload(downLoadUrl: String) {
        val progressListener = DownloadProgressListener(this)
        // The listener is registered with NetworkManager before the call is built, and the same
        // object also receives DownloadCallback's results.
        NetworkManager.setProgressListener(progressListener)
        val call = NetworkManager.createService(FileApi::class.java)
                .downloadFile(downLoadUrl)
        call.enqueue(DownloadCallback(this, downLoadUrl, progressListener))
    }


    companion object {
        /**
         * 更新下载进度
         */
        const val MSG_PROGRESS = 0x01
        /**
         * 下载完成
         */
        const val MSG_COMPLETE = 0x02
        /**
         * 下载失败
         */
        const val MSG_FAILED = 0x03
        /**
         * 更新activity
         */
        var mainActivity: KMainActivity? = null
        /**
         * These are static references, set outside this class, that the handler calls on
         * completion or failure; null ones are skipped.
         */
        var aboutActivity: KotlinAboutActivity? = null
        var fragment: MeFragment? = null
    }


    /**
     * The handler uses the looper of the thread that constructs the service, which is the main
     * thread for an Android Service, so message handling runs there.
     */
    internal val handler = Handler(DownloadHandlerCallback(this))

}
