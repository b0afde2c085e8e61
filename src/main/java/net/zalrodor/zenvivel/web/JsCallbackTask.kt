package net.zalrodor.zenvivel.web

import android.text.TextUtils
import com.orhanobut.logger.Logger

/**
 * Runs the given JS callback in the page's WebView, if there is one
 */
internal class JsCallbackTask(
    val host: KBaseWebActivity.JsBridge,
    val script: String?
) : Runnable {

    override fun run() {
        // Null or empty scripts are dropped without touching the WebView.
        if (!TextUtils.isEmpty(script)) {
            Logger.d("tag", "===callBack1回调")
            // Runs later on the WebView's thread.
            host.activity.webView?.post(EvaluateJsTask(this))
        }
    }
}
