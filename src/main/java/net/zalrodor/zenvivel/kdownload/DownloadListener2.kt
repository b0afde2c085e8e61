package net.zalrodor.zenvivel.kdownload

/**
 * 文件下载进度监听接口
 */
interface DownloadListener2 {
    /**
     * 当前读取字节长度，总字节长度，是否读取完成
     * @param currentBytes
     * @param totalBytes
     * @param done
     */
    fun onProgress(currentBytes: Long , totalBytes: Long , done: Boolean)

    /**
     * 下载成功
     * @param path
     */
    fun onResponse(path: String?)

    /**
     * 下载失败
     * @param message
     */
    fun onFailure(message: String?)
}
