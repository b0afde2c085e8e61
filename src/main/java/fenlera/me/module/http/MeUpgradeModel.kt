/*
 * Drives one upgrade-file download and reports it through three LiveData fields. progressInt
 * carries progress from 0 upward, successUrl carries the saved file's absolute path, and
 * failureUrl carries a fixed failure message.
 */
package fenlera.me.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.api.download.SingleDownloader
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.SPreUtil

class MeUpgradeModel : BaseAppViewModel() {
    var progressInt = MutableLiveData<Int>()
    var successUrl = MutableLiveData<String>()
    var failureUrl = MutableLiveData<String>()

    private val downloader: SingleDownloader by lazy {
        SingleDownloader(CorHttp.instance.client)
    }

    fun cancel() {
        downloader!!.cancel()
    }

    /**
     * The target path is saveUrl concatenated directly with saveName, so saveUrl needs its own
     * trailing separator, e.g. "/data/app/" + "v2.apk".
     */
    fun download(dowUrl:String,saveUrl:String,saveName:String) {
        launchOnUI {
            // On success, saveName is first stored under upgrade_version in shared preferences,
            // then successUrl is set.
            downloader!!.onStart {
                //可执行下载前逻辑
                progressInt.value = 0
            }.onSuccess { id, file ->
                // 可执行下载成功逻辑
                SPreUtil.put(AppUtils.getContext(), "upgrade_version",saveName)
                successUrl.value = file.absolutePath
            }.onError { id, exception ->
                // 可执行下载失败逻辑
                failureUrl.value = "下载失败"
            }.onProgress { id, total, progress ->
                // 可执行下载中逻辑
                progressInt.value = progress
            }.excute(dowUrl,saveUrl+saveName)
        }

    }
}
