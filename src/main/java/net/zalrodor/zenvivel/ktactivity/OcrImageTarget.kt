/*
 * Saves image bytes delivered by Glide to a JPEG named by the current millisecond time in external
 * storage, then passes its path to the activity's vehicle license recognition.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Environment
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

class OcrImageTarget (private val activity:KStationDetailActivity2) : SimpleTarget<ByteArray>() {

    override fun onResourceReady(resource: ByteArray?, glideAnimation: GlideAnimation<in ByteArray>?) {
        try {
            val nowTime = System.currentTimeMillis()
            val fileName  = "$nowTime.jpg"
            var filePath = Environment.getExternalStorageDirectory().toString()
            val f1 =  File(filePath)
            if (f1.exists()) {
                f1.mkdirs()
            }
            filePath = filePath+"/"+fileName
            val fos =  FileOutputStream(filePath)
            // use closes the stream even when write throws.
            fos.use { it.write(resource) }

            Logger.d("OCR 存储网络图片:$filePath")
            activity.recognizeVehicleLicense3(filePath)
        } catch (e:Exception){
            Logger.d("OCR 异常:$e")
            activity.sendOcrResult("","","",false)
        }
    }
}
