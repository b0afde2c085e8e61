/*
 * Thread that calls the activity's saveImage with the downloaded response and scanType, away from
 * the OkHttp callback thread.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import okhttp3.Response

class SaveImageThread(private val owner: ImageDownloadCallback,
                      private val response: Response) : Thread() {
    override fun run() {
        Logger.d("开始去存储图片")
        owner.activity.saveImage(response, owner.scanType)
    }
}
