/*
 * Exposes three JavaScript-callable methods to a WebView under interfaceName; each shows the
 * received string in a toast after a fixed prefix, and the shown code never reads context.
 */
package fenlera.common.module.base

import android.content.Context
import android.webkit.JavascriptInterface
import fenlera.common.module.utils.ToastUtils

/**
 *
 * @des   和Js交互的java代码  可以根据自己的需求来定.
 */
open class H5JavaInterface(

    /**
     *  注意：供 js 调用的方法需要加上@JavascriptInterface注解,否则无法识别
     *  协议的名字，js通过此名字向Java发送消息
     *
     */
    var interfaceName: String,
    val context: Context

) {

    /** 有参数 */
    @JavascriptInterface
    fun jsCallJavaHaveParam(param: String?) {
        ToastUtils.showToast("injectedObject $param")
    }

    @JavascriptInterface
    fun jsTestCall(param: String?) {
        // A null param appears as the text null in the toast.
        ToastUtils.showToast("ejyJsHandler $param")
    }

    @JavascriptInterface
    fun postMessage(param: String?) {
        ToastUtils.showToast("injectedObject $param")
    }

}
