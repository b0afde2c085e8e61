/*
 * Hosts web pages whose JavaScript drives native features: the inner JsBridge exposes
 * @JavascriptInterface methods for sharing, WeChat pay, mini programs, QR scanning, location,
 * photo saving and navigation. Many bridge calls store a JavaScript snippet in a shared field
 * (callBack, failCallBack, scanCallBack, extraCallBack), and the snippet is run later through
 * webView.loadUrl("javascript:...") when an EventBus event, an activity result or a QQ listener
 * reports back. EventBus registration in onCreate must be paired with unregistering in onDestroy,
 * or the onEventMainThread handlers never fire or outlive the screen. Permission flows are keyed
 * by request codes 48, 4352, 4386 and 299, all resolved in onRequestPermissionsResult. Subclasses
 * supply webView and fill in the openCbb, openJD and showBottomShareMenu hooks.
 */
package net.zalrodor.zenvivel.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import de.greenrobot.event.EventBus

import java.io.IOException
import java.net.URL

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.bean.LaunchWxAppCallBack
import net.zalrodor.zenvivel.ktactivity.KLoginActivity
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.ktactivity.UrlActivity
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.ClickBean
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.OpenWxAppBean
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.model.WxPayBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.ShareDialog2
import net.zalrodor.zenvivel.myview.ShareMenuDialog
import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.CrashReporter
import net.zalrodor.zenvivel.utils.ImageUtils
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.ShareHelper
import net.zalrodor.zenvivel.utils.SpUtils

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Open so subclasses can override the empty hooks and the share properties; while webView is null
 * every loadUrl call below is skipped through the safe call, so page callbacks are dropped.
 */
open class KBaseWebActivity : AppCompatActivity() {

    /**
     * Shared by many flows: jsCallToShare, jsCallToWXPay, sharedToFriendsButtonClick,
     * jsCallSavePhoto and saveShareCallBack all write it, and the OptionItem, WebPayEvent, QQ and
     * doCallBack paths run it, so whichever flow wrote last is the one that runs.
     */
    var callBack: String? = null

    /**
     * Written only by jsCallToWXPay and run only when a WebPayEvent message starts with "FAIL".
     */
    private var failCallBack: String? = null

    /**
     * Written by jsCallToNativePages from the click bean's url field, together with type below.
     */
    private var stationId: String? = null

    private var type: String? = null

    /**
     * Set by the getLocation bridge call just before the location permission request (code 4352)
     * starts.
     */
    var extraCallBack: String? = null

    /**
     * Set by scanQrcode; onActivityResult forwards a scan result only while this is non-empty.
     */
    var scanCallBack: String? = null

    var webView: WebView? = null
    var uiListener: QqShareListener? = null
    var shareMenuDialog: ShareMenuDialog? = null
    /**
     * Holds the photo URL while the storage permission request (code 299) is pending;
     * onRequestPermissionsResult clears it before deciding whether to download.
     */
    private var pendingPhotoUrl: String? = null

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * Registering here is what lets the onEventMainThread overloads receive OptionItem,
     * WebPayEvent and LaunchWxAppCallBack events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册事件
        EventBus.getDefault().register(this)
        uiListener = QqShareListener()
    }

    /**
     * Unregistering mirrors onCreate so EventBus stops delivering to, and holding, a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Request code 4505 matches the one used by getToScan; a cancelled scan or a null intent is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //扫码返回
        if (requestCode == 4505 && data != null && resultCode == Activity.RESULT_OK) {
            val scanData = data.getStringExtra("scan_data")
            Logger.d("scanData:$scanData")

            if (!scanCallBack.isNullOrEmpty()) {
                // The scanned text and this activity are handed to QrCodeJsRunnable on the UI
                // thread.
                this@KBaseWebActivity.runOnUiThread(QrCodeJsRunnable(this@KBaseWebActivity, scanData))
            }
        }
    }

    /**
     * 关闭弹框，并按结果回调网页
     *
     * @param event
     */
    fun onEventMainThread(event: OptionItem) {
        // The share menu is dismissed first, whatever label the event carries.
        shareMenuDialog?.let { if (it.isShowing()) it.dismiss() }
        val msg = event.label
        // A label beginning with "SUCCESS" runs callBack unchanged; only the exact label
        // "share_circle" substitutes the count.
        if (msg.startsWith("SUCCESS")) {
            if (!TextUtils.isEmpty(callBack)) {
                webView?.loadUrl("javascript:$callBack")
            }
        } else if (event.label == "share_circle") {
            //分享到朋友圈
            if (!TextUtils.isEmpty(callBack)) {
                val count = event.count
                // Example: callBack "done(##)" with count 3 becomes "done(3)"; the field keeps the
                // substituted text, so a later event finds no "##" and reruns "done(3)".
                if (callBack!!.contains("##")) {
                    callBack = callBack!!.replace("##", count.toString() + "")
                }
                webView?.loadUrl("javascript:$callBack")
            }
        }

    }

    /**
     * 回调网页，callBack 中的 ## 换成 payMethod
     */
    fun doCallBack(payMethod: Int) {
        // Example: callBack "paid(##)" with payMethod 2 runs "paid(2)"; like the OptionItem path
        // it overwrites the field, so the placeholder is replaced only once.
        if (!TextUtils.isEmpty(callBack)) {
            if (callBack!!.contains("##")) {
                callBack = callBack!!.replace("##", payMethod.toString())
            }
            webView?.loadUrl("javascript:$callBack")
        }
    }


    /**
     * Bridge methods run on the WebView's background JavaBridge thread, not the UI thread, which
     * is why several of them hand work to runOnUiThread, a Handler or a new Thread; scene is given
     * at construction and passed into the share paths of sharedToFriendsButtonClick.
     */
    open inner class JsBridge(private val scene: Int) {
        /**
         * These getters expose the outer activity and the scene to the helper runnables and click
         * listeners, which are built with the bridge itself.
         */
        val activity: KBaseWebActivity get() = this@KBaseWebActivity
        val shareType: Int get() = scene


        /**
         * Expects a JSON object in which shareType, shareSuccessUrl, shareUrl, shareTitle, logoUrl
         * and shareContent are all present, because getString throws on a missing key and the
         * catch then returns without sharing.
         */
        @JavascriptInterface
        fun shareToWechat(data: String?) {
            var jsonObject: JSONObject? = null
            val tokener = JSONTokener(data)
            val shareType: String
            var shareUrl: String? = null
            var shareTitle: String? = null
            var logoUrl: String? = null
            var shareContext: String? = null
            var splitName: Array<String>? = null
            var bitmap: Bitmap? = null
            try {
                jsonObject = tokener.nextValue() as JSONObject
                shareType = jsonObject!!.getString("shareType")
                // shareType is split on "=" and any part equal to "2" switches the scene to the
                // timeline, so "1=2" posts to the timeline while "1" stays a chat share.
                splitName = shareType.split("=").toTypedArray()
                // shareSuccessUrl and afterShareToastText are written onto the activity before the
                // WeChat request is sent, so later code can read them.
                shareSuccessUrl = jsonObject.getString("shareSuccessUrl")
                shareUrl = jsonObject.getString("shareUrl")
                shareTitle = jsonObject.getString("shareTitle")
                logoUrl = jsonObject.getString("logoUrl")
                shareContext = jsonObject.getString("shareContent")
                afterShareToastText = jsonObject.optString("afterShareToastText", null)
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }

            val api = WXAPIFactory.createWXAPI(this@KBaseWebActivity, "YOUR_WECHAT_APP_ID", false)
            api.registerApp("YOUR_WECHAT_APP_ID")
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareUrl
            val msg = WXMediaMessage(webpage)
            msg.title = shareTitle
            msg.description = shareContext
            try {
                if (!TextUtils.isEmpty(logoUrl)) {
                    // The logo is downloaded synchronously on the calling thread; an IOException
                    // only prints its trace, and the share goes ahead without a thumbnail.
                    val url = URL(logoUrl)
                    val inputStream = url.openStream()
                    bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                // The thumbnail is scaled to a thumbSize square (150 px per side).
                val thumbBmp = Bitmap.createScaledBitmap(
                    bitmap,
                    thumbSize,
                    thumbSize,
                    true
                )


                // createScaledBitmap returns the source itself when the size already matches, so
                // the original is recycled only when a new bitmap was made.
                if (thumbBmp !== bitmap) bitmap.recycle()
                msg.setThumbImage(thumbBmp)
            }
            val req = SendMessageToWX.Req()
            // The transaction string is returned in WeChat's response, which lets the response
            // handler tell this request apart.
            req.transaction = "share_after_pay"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            if (splitName != null && splitName.contains("2")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            try {

                api.sendReq(req)
            } catch (e: Exception) {
                Logger.d("Exception", e.toString())
            }

        }


        /**
         * 打开新页面
         *
         * @param json
         */
        @JavascriptInterface
        fun openNewPage(json: String?) {
            // Both keys are required; a value sent as the string "1" instead of the number 1 fails
            // the Int cast, the exception is caught, and no page opens.
            if (!TextUtils.isEmpty(json)) {
                try {
                    val jsonObject = JSONObject(json)
                    val url = jsonObject.get("url") as String
                    val isReturnCloseDialog = jsonObject.get("isReturnCloseDialog") as Int

                    if (!TextUtils.isEmpty(url)) {
                        val newIntent =
                            Intent(this@KBaseWebActivity, KWebActivity::class.java)
                        newIntent.putExtra("webUrl", url)
                        startActivity(newIntent)
                        // With isReturnCloseDialog 1 this page finishes after launching
                        // KWebActivity, so Back skips it.
                        if (isReturnCloseDialog == 1) {
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        @JavascriptInterface
        fun closeDialog(json: String?) {
            var callBackId = ""
            if (!TextUtils.isEmpty(json)) {
                try {
                    val jsonObject = JSONObject(json)
                    // A missing "callBack" key throws JSONException and nothing is posted;
                    // otherwise the id goes to PostJsRunnable on the UI thread.
                    callBackId = jsonObject["callBack"] as String
                    if (!TextUtils.isEmpty(callBackId)) {
                        this@KBaseWebActivity.runOnUiThread(PostJsRunnable(this, callBackId))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 打开新的网页
         *
         * @param json
         */
        @JavascriptInterface
        fun openAnotherWebViewToShow(json: String?) {
            try {
                val jsonObject = JSONObject(json)
                // optString yields an empty string for a missing "url", and UrlActivity is still
                // started with it before this page finishes.
                val url = jsonObject.optString("url")

                UrlActivity.start(this@KBaseWebActivity, url)
                finish()
            } catch (e: JSONException) {
                Toast.makeText(this@KBaseWebActivity, "参数错误", Toast.LENGTH_SHORT).show()
                // The raw JSON is sent with the crash report so the bad parameters can be seen.
                CrashReporter.getInstance().reportException(
                    this@KBaseWebActivity,
                    e,
                    "openAnotherWebViewToShow",
                    json
                )
            }

        }

        @JavascriptInterface
        fun closeWebView(msg: String?) {
            // The activity finishes before the optional message is shown.
            this@KBaseWebActivity.finish()
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this@KBaseWebActivity, msg, Toast.LENGTH_SHORT).show()
            }

        }

        /**
         * 文字Toast
         *
         * @param msg
         */
        @JavascriptInterface
        fun jsCallToast(msg: String?) {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this@KBaseWebActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 银行卡添加成功后返回结果并关闭页面
         */
        @JavascriptInterface
        fun jsAfterAddMyBank() {
            // The caller that started this screen for a result receives RESULT_OK with result
            // "H5_SUCCESS".
            val intent = Intent()
            intent.putExtra("result", "H5_SUCCESS")
            this@KBaseWebActivity.setResult(Activity.RESULT_OK, intent)
            this@KBaseWebActivity.finish()
        }

        @JavascriptInterface
        fun jsCallOpenCbb() {
            // openCbb is an empty hook in this class, so nothing happens unless a subclass
            // overrides it.
            openCbb()
        }

        /**
         * 文字Toast
         *
         * @param mgs
         */
        @JavascriptInterface
        fun jsCallLogout(mgs: String?) {
            // Only shows the message; no preferences, token or screen change happen here.
            if (!TextUtils.isEmpty(mgs)) {
                Toast.makeText(this@KBaseWebActivity, mgs, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 打开微信小程序
         */
        @JavascriptInterface
        fun jsCallMiniProgram(json: String) {
            var openWxAppBean: OpenWxAppBean? = null
            try {
                val gson = Gson()
                openWxAppBean = gson.fromJson(json, OpenWxAppBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A parse failure or an empty payload ends here, and the raw JSON is shown in the
            // toast.
            if (openWxAppBean == null) {
                Toast.makeText(this@KBaseWebActivity, "参数有误$json", Toast.LENGTH_LONG).show()
                return
            }
            ShareHelper.launchMiniProgram(
                this@KBaseWebActivity,
                openWxAppBean.userName,
                openWxAppBean.path,
                openWxAppBean.miniprogramType
            )


        }

        @JavascriptInterface
        fun jsCallToShare(json: String?) {
            var toWxBean: ShareToWxBean? = null
            try {
                val gson = Gson()
                toWxBean = gson.fromJson(json, ShareToWxBean::class.java)
                // callBack is taken from the bean before the dialog opens, so it is already set
                // when a share result later triggers it.
                callBack = toWxBean.callBack
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }

            if (toWxBean == null) {
                return
            }
            val dialog = ShareDialog2(this@KBaseWebActivity)
            dialog.show()
            VdsAgent.showDialog(dialog)
            // The circle listener gets WxFriendShareClick and the friend listener gets
            // WxTimelineShareClick; each also receives the dialog.
            dialog.setCircleClickListener(WxFriendShareClick(this, toWxBean, dialog))
            dialog.setFriendClickListener(WxTimelineShareClick(this, toWxBean, dialog))

        }

        @JavascriptInterface
        fun jsCallShowShareMenu(params: String?) {
            if (!TextUtils.isEmpty(params)) {
                val gson = Gson()
                val shareBean = gson.fromJson(params, NewShareBean::class.java)
                // Values other than 0 and 1 do nothing.
                val showMenuType = shareBean.showMenuType//显示类型（0：微信微信好友，1：底部弹出）
                if (showMenuType == 0) {
                    this@KBaseWebActivity.runOnUiThread(ShowShareDialogTask(this, shareBean))
                } else if (showMenuType == 1) {
                    val dataList = shareBean.menu
                    // showBottomShareMenu is called directly on the bridge thread, so an override
                    // that touches views must switch to the UI thread itself.
                    showBottomShareMenu(dataList)
                }
            }
        }

        @JavascriptInterface
        fun jsCallToOpenJd(activityId: String?) {
            // Delegates to the openJD hook, which is empty here.
            openJD(activityId)
        }


        @JavascriptInterface
        fun jsCallToNativePages(clickJson: String?) {
            var clickBean: ClickBean? = null
            try {
                val gson = Gson()
                clickBean = gson.fromJson(clickJson, ClickBean::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }

            if (clickBean == null) {
                return
            }
            // type and stationId are stored on the activity before routing, so they remain set
            // after the call.
            type = clickBean.type
            stationId = clickBean.url
            // 带 oilId 时直接打开油站详情，否则按 type 跳转
            val oilId = clickBean.oilId
            // Only when both oilId and url are non-empty does the station detail open, with
            // fromsource "7" and FLAG_ACTIVITY_NEW_TASK; otherwise SchemeRouter decides from type
            // and url.
            if (!TextUtils.isEmpty(oilId) && !TextUtils.isEmpty(stationId)) {
                val stationIntent = Intent(this@KBaseWebActivity,
                    KStationDetailActivity::class.java)
                stationIntent.putExtra("stationId", stationId)
                stationIntent.putExtra("stationOilId", oilId)
                stationIntent.putExtra("fromsource", "7")
                stationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(stationIntent)
            } else {
                SchemeRouter.routeAction(this@KBaseWebActivity, type, stationId)
            }
        }

        /**
         * 微信支付的调用接口
         *
         * @param json
         */
        @JavascriptInterface
        fun jsCallToWXPay(json: String?) {
            var wxPayBean: WxPayBean? = null

            try {
                val gson = Gson()
                wxPayBean = gson.fromJson(json, WxPayBean::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            if (wxPayBean == null || wxPayBean.wxPayReqOutputI == null) {
                Toast.makeText(this@KBaseWebActivity, "订单参数有误", Toast.LENGTH_LONG).show()

                return
            }
            // Both callbacks are stored before checkArgs, so a rejected order still leaves them in
            // place for the next WebPayEvent.
            callBack = wxPayBean.paySuccussCallBack
            failCallBack = wxPayBean.payFailCallBack
            val outputI = wxPayBean.wxPayReqOutputI

            val payReq = PayReq()
            payReq.appId = outputI!!.appId
            payReq.nonceStr = outputI.nonceStr
            payReq.packageValue = outputI.packageValue
            payReq.partnerId = outputI.partnerId
            payReq.prepayId = outputI.prepayId
            payReq.sign = outputI.sign
            payReq.timeStamp = outputI.timeStamp

            EjyApp.getInstance().setWxPayType(3)

            val api = WXAPIFactory.createWXAPI(this@KBaseWebActivity, "YOUR_WECHAT_APP_ID")

            if (!payReq.checkArgs()) {
                Toast.makeText(this@KBaseWebActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    .show()
                return
            }

            if (isWechatInstalled()) {
                api.sendReq(payReq)
            } else {
                Toast.makeText(this@KBaseWebActivity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
            }
        }


        @JavascriptInterface
        fun sharedToFriendsButtonClick(json: String?) {
            if (!TextUtils.isEmpty(json)) {

                try {
                    val gson = Gson()

                    var toWxBean = gson.fromJson(json, ShareToWxBean::class.java)
                    //多个分享渠道以 ## 隔开
                    var shareType = toWxBean.getShareType();

                    // An empty shareType still splits into one empty element, so it reaches the
                    // single-channel branch and ends in the "分享失败" toast.
                    var splitName = shareType.split("##").toTypedArray()

                    callBack = toWxBean.callBack
                    //没有分享渠道时提示分享失败
                    if (splitName.size == 0) {
                        Toast.makeText(this@KBaseWebActivity, "分享失败", Toast.LENGTH_SHORT).show()
                    }
                    //如果只有一个分享 则 直接调用对应渠道
                    if (splitName.size == 1) {
                        // Mapping: "0" to shareToWxTimeline, "1" to shareToWxFriend (both with
                        // this bridge's scene), "2" to shareWebPageAsync, and "3" to
                        // LoadLogoAndShareTask, which runs only when logoUrl is non-empty.
                        val shareName = splitName[0]
                        if (shareName == "0") {
                            shareToWxTimeline(toWxBean, scene)
                        } else if (shareName == "1") {
                            shareToWxFriend(toWxBean, scene)
                        } else if (shareName == "2") {
                            shareWebPageAsync(toWxBean)
                        } else if (shareName == "3") {
                            if (!TextUtils.isEmpty(toWxBean.getLogoUrl())) {

                                Thread(LoadLogoAndShareTask(this, toWxBean)).start();
                            }
                        } else {
                            Logger.d("sharedToFriend", "default")
                            Toast.makeText(this@KBaseWebActivity, "分享失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    //多于一个 则生成 dialog 提示弹框
                    if (splitName.size > 1) {
                        // Example: "1##3" contains "3", so LoadLogoAndShareFallbackTask runs if a
                        // logo URL exists; "0##1" opens the dialog showing both WeChat options.
                        var isMore = false
                        for (i in 0 until splitName.size) {
                            if ("3" == splitName[i]) {
                                isMore = true
                            }
                        }

                        if (isMore) {

                            if (!TextUtils.isEmpty(toWxBean.getLogoUrl())) {
                                Thread(LoadLogoAndShareFallbackTask(this, toWxBean)).start();
                            }
                        } else {
                            showShareDialogForScene(toWxBean, scene)
                        }
                    }

                } catch (exception: Exception) {
                    // Any exception, including a missing shareType, is turned into a failure toast
                    // with no crash report.
                    Toast.makeText(this@KBaseWebActivity, "分享失败", Toast.LENGTH_SHORT).show()

                }

            }
        }

        @JavascriptInterface
        fun toast(webMessage: String) {
            if (!TextUtils.isEmpty(webMessage)) {
                Logger.d("tag", "toast:====$webMessage")
                try {
                    val jsonObject = JSONObject(webMessage)
                    val msg = jsonObject["text"] as String
                    // A numeric value such as 2 fails the String cast, and the catch then skips
                    // both the toast and the callback.
                    val second = jsonObject["second"] as String
                    val callBackName = jsonObject["callBack"] as String
                    Toast.makeText(this@KBaseWebActivity, msg, Toast.LENGTH_SHORT).show()
                    Handler().postDelayed(JsCallbackTask(this, callBackName), (second.toInt() * 1000).toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        @JavascriptInterface
        fun jsCallToRealIdentify() {
            // The 1 here and the 2 in jsCallToSetPassword are passed unchanged to
            // CertificationCallback through getAccountInfo.
            getAccountInfo(1)
        }

        @JavascriptInterface
        fun jsCallToSetPassword() {
            getAccountInfo(2)
        }

        @JavascriptInterface
        fun getLocation(callback: String) {
            // The callback is saved first so that it is already set when the location flow
            // finishes after the permission prompt.
            extraCallBack = callback
            getLocationData()
        }


        /**
         * Clears the token and runs loginOut before finishing this screen 2000 ms later through
         * FinishActivityRunnable.
         */
        private fun clearCacheAndRefresh() {
            ApiClient.clearToken(this@KBaseWebActivity)
            loginOut(this@KBaseWebActivity)
            Handler().postDelayed(FinishActivityRunnable(this), 2000)
        }

        /**
         * All three options are hidden first and only the channels listed are shown again: "0"
         * WeChat, "1" WeChat friends, "2" QQ; for example "0##2" shows WeChat and QQ, and other
         * codes are only logged.
         */
        private fun setShareOptionVisibility(dialog: ShareDialog2, wxBean: ShareToWxBean) {
            dialog.findViewById<View>(R.id.ll_share_wechat).setVisibility(View.GONE)
            dialog.findViewById<View>(R.id.ll_share_wechat_friends).setVisibility(View.GONE)
            dialog.findViewById<View>(R.id.ll_share_qq).setVisibility(View.GONE)
            var shareType = wxBean.getShareType();
            var splitName = shareType.split("##").toTypedArray()
            for (i in splitName.indices) {
                if ("0" == splitName[i]) {
                    dialog.findViewById<View>(R.id.ll_share_wechat).setVisibility(View.VISIBLE)
                } else if ("1" == splitName[i]) {
                    dialog.findViewById<View>(R.id.ll_share_wechat_friends).setVisibility(View.VISIBLE)
                } else if ("2" == splitName[i]) {
                    dialog.findViewById<View>(R.id.ll_share_qq).setVisibility(View.VISIBLE)
                } else {
                    Log.e(logTag, "Empty")
                }
            }

        }

        /**
         * This variant passes the bridge's scene to its listeners, while showShareDialog below
         * wires listeners that do not take a scene.
         */
        private fun showShareDialogForScene(wxBean: ShareToWxBean, scene: Int) {
            val dialog = ShareDialog2(this@KBaseWebActivity)
            dialog.show()
            VdsAgent.showDialog(dialog)
            setShareOptionVisibility(dialog, wxBean)
            dialog.setCircleClickListener(WxShareIndexClick(this, wxBean, scene, dialog))

            dialog.setFriendClickListener(WxShareIndexTimelineClick(this, wxBean, scene, dialog))
            dialog.setQQClickListener(MiniProgramShareClick(this, wxBean, dialog))
        }

        private fun showShareDialog(wxBean: ShareToWxBean) {

            val dialog = ShareDialog2(this@KBaseWebActivity)
            dialog.show()
            VdsAgent.showDialog(dialog)
            setShareOptionVisibility(dialog, wxBean)
            dialog.setCircleClickListener(SessionLinkShareClick(this, wxBean, dialog))

            dialog.setFriendClickListener(TimelineLinkShareClick(this, wxBean, dialog))
            dialog.setQQClickListener(MiniProgramShareItemClick(this, wxBean, dialog))

        }

        /**
         * Each share helper below starts its own raw Thread with a runnable built from this bridge
         * and the bean.
         */
        private fun shareWebPageAsync(shareToWxBean: ShareToWxBean) {
            Thread(ShareWithActivityTask(this, shareToWxBean)).start()

        }

        fun shareToWxTimeline(wxBean: ShareToWxBean, friend: Int) {
            Thread(ShareCircleIndexedTask(this, wxBean, friend)).start();
        }

        fun shareToWxFriend(wxBean: ShareToWxBean, circle: Int) {
            Thread(ShareCircleIndexReportTask(this, wxBean, circle)).start();
        }

        fun shareLinkToTimeline(wxBean: ShareToWxBean) {
            Thread(ShareCircleTask(this, wxBean)).start();
        }

        fun shareLinkToSession(wxBean: ShareToWxBean) {
            Thread(ShareCircleReportTask(this, wxBean)).start();
        }

        fun shareMiniProgram(wxBean: ShareToWxBean) {
            Thread(LoadLogoAndShareTask(this, wxBean)).start()
        }

        /**
         * Builds the four link-share keys from the bean: logo, description, title and URL.
         */
        fun getLinkParams(wxBean: ShareToWxBean): MutableMap<String, String> {
            val params = HashMap<String, String>()
            params.put("share_logo_url", wxBean.logoUrl)
            params.put("share_description", wxBean.shareContent)
            params.put("title", wxBean.shareTitle)
            params.put("share_url", wxBean.shareUrl)
            return params
        }

        /**
         * Builds a new WeChat API instance, registers it and asks whether WeChat is installed;
         * nothing is cached between calls.
         */
        private fun isWechatInstalled(): Boolean {
            val wxApi = WXAPIFactory.createWXAPI(this@KBaseWebActivity, null)
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            return wxApi.isWXAppInstalled()

        }


        private fun getAccountInfo(isAuthentication: Int) {
            val lastId = "/oreo/rs/user/account/info/v1/"
            // The account-info request goes through ApiClient, and the result is handled by
            // CertificationCallback with the given flag.
            ApiClient.getInstance().request(this@KBaseWebActivity, lastId, CertificationCallback(this@KBaseWebActivity,isAuthentication))
        }

        @JavascriptInterface
        fun getBindedUserOpenId(): Unit {
            return Unit
        }

        @JavascriptInterface
        fun jsCallSavePhoto(photoJson: String?) {
            if (!TextUtils.isEmpty(photoJson)) {
                try {
                    val jsonObject = JSONObject(photoJson)
                    // The download or permission request starts before "callBack" is read, so a
                    // payload without "callBack" still saves the photo but leaves the old callBack
                    // in place.
                    val url = jsonObject["url"] as String
                    if (!TextUtils.isEmpty(url))
                        checkMyPermission(url)
                    callBack = jsonObject["callBack"] as String
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        @JavascriptInterface
        fun scanQrcode(callback: String) {
            // The callback is stored first; the camera permission result then leads to getToScan
            // and the scan result to onActivityResult.
            scanCallBack = callback
            toScanQrCode()
        }
    }

    private fun toScanQrCode() {
        // Request code 4386 is matched in onRequestPermissionsResult, which calls getToScan once
        // the permission is granted.
        PermissionUtils.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            4386,
            "需要获取手机拍照",
            SecondPermissionCallback(this)
        )
    }

    fun getToScan() {
        // The "newHome" preference defaults to 1, which picks KScanWindowActivity; any other
        // stored value picks ScanWindow.
        val newHome = SpUtils.get(EjyApp.getContext(), "newHome", 1) as Int
        val intent: Intent
        if (newHome == 1) {
            intent = Intent(this, KScanWindowActivity::class.java)
        } else {
            intent = Intent(this, ScanWindow::class.java)
        }
        intent.putExtra("web_data", true)
        // 4505 must match the check in onActivityResult, or the scan result is never forwarded.
        startActivityForResult(intent, 4505)
    }

    fun getMyCurrentLocation() {
        val locationManager = LocationManager2.getInstance(this@KBaseWebActivity)
        // The location result goes to LocationJsCallback with this activity.
        locationManager.requestLocation(LocationJsCallback(this@KBaseWebActivity))
    }

    fun loginOut(context: Context) {
        // Resets the invoice preferences to the default title string, an empty tax number and
        // selection -1 before clearing SpUtils.
        val share2 = context.getSharedPreferences("invoiceTitle", Context.MODE_PRIVATE)
        val editor2 = share2.edit()
        editor2.putString("invoiceTitle", context.resources.getString(R.string.addInvoiceIfNeed))
        editor2.putString("shui_hao", "")
        editor2.putInt("selectPosition", -1)

        editor2.apply()
        SpUtils.clear(context)
        AppPreferences(context).migrateUserPreferences()
        val intent = Intent(context, KLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every existing screen in the task, so Back cannot
        // return to logged-in pages.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    private fun getLocationData() {
        // Code 4352 leads to getMyCurrentLocation only when every permission is granted; a denial
        // falls through to super.
        PermissionUtils.requestPermissions(
            this,
            locationPermissions,
            4352,
            "需要获取手机定位",
            FirstPermissionCallback(this)
        )
    }

    private val logTag = "KBaseWebActivity"
    /**
     * Checked first in onRequestPermissionsResult, where both a grant and a denial start
     * RegisterTypeTask.
     */
    private val locationRequestCode = 48
    private val thumbSize = 150


    /**
     * 获取注册类型
     */
    fun getLocationAndRequestRegisterType() {
        // The true argument is the grant case; onRequestPermissionsResult passes false on a
        // denial.
        RegisterTypeTask(this@KBaseWebActivity, 6, true).start()
    }

    /**
     * 权限申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A negative index is treated as every requested permission granted.
        val emptyIndex =
            PermissionUtils.getFirstUngrantedIndex(this@KBaseWebActivity, permissions, grantResults)
        // For 4352 and 4386 a denial falls to the final else and reaches super; 299 is handled
        // only while a URL is pending, and that URL is dropped even when the request is denied.
        if (requestCode == locationRequestCode) { //客户端地址权限处理
            if (emptyIndex < 0) {
                getLocationAndRequestRegisterType()
            } else {
                RegisterTypeTask(this@KBaseWebActivity, 6, false).start()
            }
        } else if (requestCode == 4352 && emptyIndex < 0) {
            getMyCurrentLocation()
        } else if (requestCode == 4386 && emptyIndex < 0) {
            getToScan()
        } else if (requestCode == 299 && pendingPhotoUrl != null) {
            val url = pendingPhotoUrl!!
            pendingPhotoUrl = null
            if (emptyIndex < 0) ImageUtils.downloadFile(this@KBaseWebActivity, url)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun checkMyPermission(url: String) {
        // If the storage permissions are already held the download starts at once; otherwise the
        // URL waits in pendingPhotoUrl for the result of request 299.
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            ImageUtils.downloadFile(this@KBaseWebActivity, url)
        } else {
            pendingPhotoUrl = url
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                299
            )
        }
    }


    /**
     * Written by shareToWechat from the page's shareSuccessUrl; open so subclasses can override
     * it.
     */
    open var shareSuccessUrl: String = ""

    /**
     * The default value equals the label that onEventMainThread(OptionItem) handles with count
     * substitution.
     */
    var shareEventId: String = "share_circle"

    /**
     * Lets code outside the bridge set the snippet that later share or pay events will run.
     */
    fun saveShareCallBack(callBack: String?) {
        this.callBack = callBack
    }

    /**
     * Null when the page omits afterShareToastText, because optString falls back to null here.
     */
    open var afterShareToastText: String? = null

    /**
     * Empty hook reached from jsCallOpenCbb on the bridge thread.
     */
    open fun openCbb() {



    }

    open fun openJD(activityId: String?) {


    }

    /**
     * Receives the menu list from jsCallShowShareMenu when showMenuType is 1; the base class shows
     * nothing.
     */
    open fun showBottomShareMenu(menuList: List<NewShareBean.MenuBean>?) {




    }

    /**
     * 网页支付结束之后
     *
     * @param event
     */
    fun onEventMainThread(event: WebPayEvent) {

        // The two prefix checks are independent: "SUCCESS..." runs callBack, "FAIL..." runs
        // failCallBack, and any other message runs neither; callBack runs as stored, with any "##"
        // left in place.
        val msg = event.msg
        if (msg.startsWith("SUCCESS")) {
            if (!TextUtils.isEmpty(callBack)) {
                webView?.loadUrl("javascript:" + callBack!!)
            }
        }
        val failMsg = event.msg
        if (failMsg.startsWith("FAIL")) {
            if (!TextUtils.isEmpty(failCallBack)) {
                webView?.loadUrl("javascript:$failCallBack")
            }
        }
    }

    fun onEventMainThread(event: LaunchWxAppCallBack) {
        // The event's string is used directly as the script, without touching the callBack field.
        val callBack = event.string
        if (!TextUtils.isEmpty(callBack)) {
            webView?.loadUrl("javascript:" + callBack!!)
        }

    }

    /**
     * Only onComplete calls the page back, by running callBack; cancel and error are only logged.
     */
    inner class QqShareListener : IUiListener {
        override fun onCancel() {
            Logger.d("test", "取消")
        }

        override fun onComplete(response: Any) {
            if (!TextUtils.isEmpty(callBack)) {
                Logger.d("tag","===callBack回调")
                webView?.loadUrl("javascript:" + callBack!!)
            }
            Logger.d("test", response.toString())
        }

        override fun onError(uiError: UiError) {
            Logger.d("test", uiError.toString())
        }
    }

}
