package fenlera.common.module.api.download

import fenlera.common.module.api.HttpClient
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request

/**
 * Downloads one file at a time to a path, reporting start, progress (bytes done, bytes in all,
 * percent), success (HTTP status, file) and failure (HTTP status or -1, message) on the caller's
 * dispatcher.
 */
class SingleDownloader(private val client: HttpClient) {

    private var start: (() -> Unit)? = null
    private var success: ((Int, File) -> Unit)? = null
    private var error: ((Int, String) -> Unit)? = null
    private var progress: ((Long, Long, Int) -> Unit)? = null

    @Volatile
    private var call: Call? = null

    fun onStart(block: () -> Unit): SingleDownloader = apply { start = block }

    fun onSuccess(block: (Int, File) -> Unit): SingleDownloader = apply { success = block }

    fun onError(block: (Int, String) -> Unit): SingleDownloader = apply { error = block }

    fun onProgress(block: (Long, Long, Int) -> Unit): SingleDownloader = apply { progress = block }

    fun cancel() {
        call?.cancel()
    }

    suspend fun excute(url: String, path: String) {
        start?.invoke()
        val target = File(path)
        val newCall = client.okHttpClient.newCall(Request.Builder().url(url).build())
        call = newCall
        try {
            val code = withContext(Dispatchers.IO) {
                newCall.execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        return@withContext -response.code()
                    }
                    target.parentFile?.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    withContext(Dispatchers.Main) { progress?.invoke(done, total, percent) }
                                }
                            }
                        }
                    }
                    response.code()
                }
            }
            if (code < 0) {
                error?.invoke(-code, "HTTP ${-code}")
            } else {
                success?.invoke(code, target)
            }
        } catch (e: IOException) {
            target.delete()
            error?.invoke(-1, e.message ?: e.javaClass.simpleName)
        } finally {
            call = null
        }
    }
}
