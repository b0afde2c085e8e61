/*
 * Stores each progress value or result on the service and posts the matching message code to its
 * handler, where DownloadHandlerCallback acts on it.
 */
package net.zalrodor.zenvivel.kdownload

class DownloadProgressListener(private val service: KDownloadService) : DownloadListener2 {

    override fun onProgress(bytesRead: Long, totalBytes: Long, done: Boolean) {
        // For example, 512000 of 1024000 bytes gives 50; at 100 no progress message is sent.
        service.progress = (bytesRead * 100 / totalBytes).toInt()
        if (service.progress < 100)
            service.handler.sendEmptyMessage(KDownloadService.MSG_PROGRESS)
    }

    override fun onResponse(path: String?) {
        service.downloadedPath = path
        // Completion is posted 300 ms later, and only when progress reached 100.
        if (service.progress == 100) {
            val success = service.handler.obtainMessage()
            success.what = KDownloadService.MSG_COMPLETE
            service.handler.sendMessageDelayed(success, 300)
        }
    }

    override fun onFailure(message: String?) {
        service.handler.sendEmptyMessage(KDownloadService.MSG_FAILED)
    }
}
