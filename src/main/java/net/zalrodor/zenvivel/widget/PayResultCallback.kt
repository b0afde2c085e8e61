/*
 * Alipay H5 payment callback. When a result carries a non-empty return URL, it posts a
 * LoadUrlRunnable to the owner's Activity UI thread, where the stored webView loads that URL.
 */
package net.zalrodor.zenvivel.widget

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel

internal class PayResultCallback
constructor(
        private val owner: ProgressWebview2,
        val webView: WebView
) :
        H5PayCallback {
    override fun onPayResult(result: H5PayResultModel?) {
        val returnUrlStr = result!!.getReturnUrl()
        if (!TextUtils.isEmpty(returnUrlStr)) {
            (owner.context as Activity).runOnUiThread(LoadUrlRunnable(this, returnUrlStr))
        }
    }
}
