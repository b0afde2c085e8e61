/*
 * Counts the bytes passing through a wrapped source. On every read it reports the running total,
 * the owner's content length and an end flag to the owner's listener.
 */
package net.zalrodor.zenvivel.kdownload

import com.orhanobut.logger.Logger
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class ProgressSource(private val owner:ProgressResponseBody , source:Source):ForwardingSource(source) {
    var totalBytesRead = 0L
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        Logger.d("进度条 - bytesRead = $bytesRead")
        // At end of stream (-1) the total grows by nothing and done is reported as true.
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
        owner.listener.onProgress(totalBytesRead , owner.responseBody.contentLength() , bytesRead == -1L)
        return bytesRead
    }
}
