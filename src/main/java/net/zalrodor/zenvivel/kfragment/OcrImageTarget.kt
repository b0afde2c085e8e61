/*
 * Takes downloaded image bytes from Glide and writes them to a timestamp-named .jpg at the
 * external storage root. It then passes that path to the fragment's recognizeVehicleLicense2.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Environment
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

class OcrImageTarget(private val fragment: MyFragment) : SimpleTarget<ByteArray?>() {
    override fun onResourceReady(loadedBytes: ByteArray?, glideAnimation: GlideAnimation<in ByteArray?>?) {
        try {
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            var folderName = Environment.getExternalStorageDirectory().toString() + ""
            val dirs = File(folderName)
            if (!dirs.exists()) {
                dirs.mkdirs()
            }
            folderName = "$folderName/$fileName"
            FileOutputStream(folderName).use { out ->
                out.write(loadedBytes)
            }
            Logger.d("OCR 存储网络图片:$folderName")
            fragment.recognizeVehicleLicense2(folderName)
        } catch (ex: Exception) {
            Logger.d("OCR 异常:$ex")
            // Any exception, from writing the file (null bytes included) or from recognition, is
            // reported as an empty, unsuccessful OCR result.
            fragment.sendOcrResult("", "", "", false)
        }
    }

}
