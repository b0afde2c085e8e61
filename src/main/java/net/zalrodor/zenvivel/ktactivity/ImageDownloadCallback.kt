/*
 * OkHttp callback for an image download: a failure is only logged, while a response is handed with
 * scanType to a new SaveImageThread, which passes both to the activity's saveImage.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ImageDownloadCallback(val activity: KScanWindowActivity, val scanType: Int) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger.d("图片下载失败")
    }

    override fun onResponse(call: Call, response: Response) {
        Logger.d("图片下载成功")
        SaveImageThread(this, response).start()
    }
}
