/*
 * Sends scanned QR text to the page. It wraps the code as data.qrcode in a JSON reply with status
 * 1 and a message, then calls the page function named by the fragment's scanCallBack with that
 * object. A scanCallBack of "onScan" gives javascript:onScan({...}). Nothing is sent when the
 * WebView is null, and a JSONException is only printed.
 */
package net.zalrodor.zenvivel.base

import com.growingio.android.sdk.autoburry.VdsAgent
import org.json.JSONException
import org.json.JSONObject

internal class QrCodeResultRunnable internal constructor(
        private val fragment: BaseFragment,
        private val qrCode: String
) : Runnable {
    override fun run() {
        val json = JSONObject()
        try {
            json.put("status", 1)
            json.put("msg", "获取扫码数据成功")
            val data2Json = JSONObject()
            data2Json.put("qrcode", qrCode)
            json.put("data", data2Json)
            val webView = fragment.webView
            if (webView != null) {
                val url = "javascript:${fragment.scanCallBack}($json)"
                webView.loadUrl(url)
                VdsAgent.loadUrl(webView, url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
