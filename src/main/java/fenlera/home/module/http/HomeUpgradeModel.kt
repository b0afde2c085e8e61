/*
 * Drives an upgrade download through one lazily created downloader and reports start, progress,
 * saved file path and failure text to observers through LiveData. download registers the callbacks
 * on the UI coroutine before starting the transfer, and cancel acts on that same downloader
 * instance.
 */
package fenlera.home.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.api.download.SingleDownloader
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.SPreUtil

class HomeUpgradeModel : BaseAppViewModel() {
    var progressInt: MutableLiveData<Int> = MutableLiveData()
    var successUrl: MutableLiveData<String> = MutableLiveData()
    var failureUrl: MutableLiveData<String> = MutableLiveData()


    private val downloader: SingleDownloader by lazy { SingleDownloader(CorHttp.instance.client) }
    fun cancel() {
        downloader.cancel();
    }

    /**
     * The target path is saveUrl and saveName joined with no separator, so saveUrl must already
     * end with one.
     */
    fun download(dowUrl: String, saveUrl: String, saveName: String) {
        launchOnUI {
            downloader.onStart { progressInt.value = 0 }
                .onSuccess { index, file ->
                    SPreUtil.put(AppUtils.getContext(), "upgrade_version", saveName)
                    successUrl.value = file.absolutePath
                }
                .onError { index, errorInfo -> failureUrl.value = "下载失败" }
                .onProgress { p, v, c ->
                    run {
                        progressInt.value = c
                    }
                }.excute(dowUrl, saveUrl + saveName)
        }
    }

}
