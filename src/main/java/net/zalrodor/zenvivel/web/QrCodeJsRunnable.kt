/*
 * Sends scanned QR code text to the web page. It calls the function named by activity.scanCallBack
 * with a status 1 JSON payload.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebView

import com.growingio.android.sdk.autoburry.VdsAgent

import org.json.JSONException
import org.json.JSONObject

/**
 * 二维码js runnable
 */
internal class QrCodeJsRunnable(
        private val activity: KBaseWebActivity,
        private val qrCode: String?
) : Runnable {
    override fun run() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("status", 1)
            jsonObject.put("msg", "获取扫码数据成功")
            val dataObject = JSONObject()
            // org.json removes a key when it is put with a null value, so a null qrCode yields an
            // empty data object.
            dataObject.put("qrcode", qrCode)
            jsonObject.put("data", dataObject)
            val webView = activity.webView
            if (webView != null) {
                val js = "javascript:" + activity.scanCallBack + "(" + jsonObject + ")"
                webView.loadUrl(js)
                VdsAgent.loadUrl(webView, js)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
