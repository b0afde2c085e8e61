/*
 * Holds a JS callback expression and, only when it is non-empty, posts a JsEvalRunnable to the
 * fragment's WebView. Nothing happens when the WebView is null.
 */
package net.zalrodor.zenvivel.base

import android.text.TextUtils
import android.util.Log

internal class JsCallbackRunnable internal constructor(
        internal val shareHelper: BaseFragment.JsBridge,
        internal val callbackName: String?
) : Runnable {
    override fun run() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(callbackName)) {
            Log.i("tag","===callBack1回调")
            shareHelper.fragment.webView?.post(JsEvalRunnable(this))
        }
    }

}
