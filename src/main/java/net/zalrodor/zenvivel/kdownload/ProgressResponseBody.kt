/*
 * Wraps a ResponseBody so that reading its bytes reports progress. The content type and length
 * come straight from the delegate, while source() returns the delegate's source wrapped in a
 * ProgressSource and buffered.
 */
package net.zalrodor.zenvivel.kdownload

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Okio
import okio.Source

class ProgressResponseBody : ResponseBody {
    private var bufferedSource: BufferedSource? = null
    internal val responseBody: ResponseBody
    internal val listener: DownloadListener2

    constructor(responseBody: ResponseBody, listener: DownloadListener2) {
        this.responseBody = responseBody
        this.listener = listener
    }


    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }


    override fun source(): BufferedSource? {
        // The wrapped source is built once and cached, so repeated source() calls share one byte
        // counter.
        if (bufferedSource == null) {
            val source = responseBody.source()
            bufferedSource = Okio.buffer(wrapSource(source))
        }
        return bufferedSource
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(this , source)
    }
}
