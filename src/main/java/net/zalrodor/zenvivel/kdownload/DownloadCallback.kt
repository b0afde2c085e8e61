/*
 * Saves a downloaded HTTP body to a file and reports the outcome: a transport failure or any
 * exception while writing ends in listener.onFailure, and a finished copy ends in
 * listener.onResponse with the file's absolute path.
 */
package net.zalrodor.zenvivel.kdownload

import android.os.Environment
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 将输入流写入下载文件
 */
class DownloadCallback(private val service: KDownloadService, private val url: String, private val listener: DownloadProgressListener) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Every transport failure, whatever its cause, sets the connectTimeout preference to true
        // before the listener is told.
        SpUtils.put(service, "connectTimeout", true)
        listener.onFailure(t.message)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            val parentFile = Environment.getExternalStorageDirectory().absoluteFile
            val name = service.extractFileName(url)
            val file = File(parentFile, name)
            // A null body, which Retrofit gives for non-2xx responses, throws here and the catch
            // below routes it to onFailure.
            inputStream = response.body()!!.byteStream()
            // The file is written to the external storage root under the last path segment of the
            // URL, and an existing file of that name is truncated.
            fos = FileOutputStream(file)
            bis = BufferedInputStream(inputStream)
            val buffer = ByteArray(2048)
            var len = bis.read(buffer)
            while (len != -1) {
                fos.write(buffer, 0, len)
                fos.flush()
                len = bis.read(buffer)
            }
            listener.onResponse(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(" Exception = $e")
            listener.onFailure(e.message)
        } finally {
            Logger.d(" finally 执行关闭流")
            // Each stream is closed only if it was opened, so an early throw leaves the later ones
            // null and skipped.
            bis?.close()
            fos?.close()
            inputStream?.close()
        }
    }

}
