/*
 * Base fragment that inflates a layout and, once the view exists, runs the subclass hooks
 * initData, initViews and initListeners in that order. It also owns a loading dialog and a
 * progress dialog, each closed before a new one is made. Its inner JsBridge exposes
 * @JavascriptInterface methods to page scripts: they parse JSON strings, store callback names in
 * shared fields such as successCallBack, scanCallBack and pendingCallBack, and start sharing,
 * payment, navigation, scanning or location. Permission and scanner results come back through
 * onRequestPermissionsResult and onActivityResult, matched by request code, and continue the flow
 * the bridge began. ShareListener runs successCallBack in webView after a share, and a lazily
 * built map caches view lookups until the view is destroyed.
 */
package net.zalrodor.zenvivel.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.utils.ThreadUtils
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
import java.util.HashMap

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.ktactivity.UrlActivity
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.ClickBean
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.OpenWxAppBean
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.model.WxPayBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.ShareDialog2
import net.zalrodor.zenvivel.myview.ShareMenuDialog
import net.zalrodor.zenvivel.myview.StationTab
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.CrashReporter
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.utils.ImageUtils
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.ShareHelper
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.LoadingDialogFactory
import net.zalrodor.zenvivel.widget.ProgressDialogs

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Besides the abstract hooks, subclasses inherit the JsBridgeCallback loading, progress and toast
 * methods overridden below.
 */
abstract class BaseFragment : Fragment(), JsBridgeCallback {
    lateinit var rootView: View
    /**
     * Holds the dialog made by the latest showLoading call; dismissLoadingDialog closes it before
     * a replacement is built, and onDestroy nulls it.
     */
    open var loadingDialog: Dialog? = null
    /**
     * Holds the dialog made by the latest showProgressDialog call; it is managed the same way as
     * loadingDialog.
     */
    open var progressDialog: Dialog? = null
    /**
     * Set by jsGetBannerHeight in pixels with 100 added; it stays 0 until the page reports a
     * height.
     */
    open var bannerHeight = 0
    /**
     * 自定义导航栏
     */
    open var textColor = "FFFFFF"
    /**
     * Together with textColor, this is overwritten by jsCallNavigatorStyle before onStyleChanged
     * runs.
     */
    open var backColor = "232530"
    private val TAG = "BaseWebActivity"
    //跳转原生页面的type和url
    private var pageType: String? = null
    /**
     * pageType and pageUrl keep the last pair routed by jsCallToNativePages.
     */
    private var pageUrl: String? = null

    //H5图片保存到手机的url
    private var photoUrl: String? = null

    //H5回调
    open var successCallBack: String? = null
    /**
     * Only jsCallToWXPay sets failCallBack. successCallBack is also overwritten by share, pay and
     * save-photo calls, so the most recent caller wins.
     */
    open var failCallBack: String? = null
    /**
     * The subclass must assign this for ShareListener to run callbacks; while it is null,
     * completed shares are only logged.
     */
    var webView: WebView? = null
    var shareListener: ShareListener? = null
    /**
     * Callback name stored by getLocation while the permission request and location lookup are
     * pending.
     */
    var pendingCallBack: String? = null
    /**
     * Stored by scanQrcode; onActivityResult passes a scan result on only when this is non-empty.
     */
    var scanCallBack: String? = null

    //h5分享成功后的url
    var shareSuccessUrl = ""

    /**
     * Code outside the class can reach this only through the companion's getProgressView and
     * setProgressView.
     */
    private var progressView: ShareMenuDialog? = null

    //分享成功之后的toast
    var toastText: String? = null

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Edge length, in pixels, of the square thumbnail that shareToWechat scales the logo to.
     */
    private val thumbSize = 150
    private val iconSize = 48
    /**
     * saveImage checks these and, if any is missing, requests them with code 4096.
     */
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * A value of 0 makes onCreateView fall back to Fragment's default instead of inflating.
     */
    abstract val layoutId: Int
    abstract fun initViews()
    abstract fun initListeners()
    /**
     * onViewCreated calls these in the order initData, initViews, initListeners, after rootView is
     * set.
     */
    abstract fun initData()

    /**
     * Runs on the UI thread after jsCallNavigatorStyle updates the colors; an
     * IllegalArgumentException thrown here is logged, not rethrown.
     */
    open fun onStyleChanged() {}

    /**
     * Receives the menu when jsCallShowShareMenu gets showMenuType 1; it is called on the bridge's
     * thread and is not posted to the UI thread.
     */
    open fun onShareMenuLoaded(menuList: List<NewShareBean.MenuBean>) {

    }

    /**
     * Empties the map used by findViewCached so that views from a torn-down hierarchy are not
     * returned.
     */
    open fun clearViewCache() {
        if (null != viewCache) viewCache!!.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != 0) {
            inflater.inflate(layoutId, container, false)
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A new ShareListener is created each time the view is made. rootView is assigned before the
     * hooks run, so they can use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareListener = ShareListener()
        rootView = view
        initData()
        initViews()
        initListeners()
    }

    /**
     * Dismisses either dialog if it is showing, then drops both references.
     */
    override fun onDestroy() {
        super.onDestroy()
        super.onDestroy()
        if (null != loadingDialog) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
        loadingDialog = null
        if (null != progressDialog) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        progressDialog = null
    }

    /**
     * Cached views belong to the hierarchy being destroyed, so the cache is cleared here;
     * findViewCached refills it after the next view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Passing an empty message makes showLoading use its default text.
     */
    override fun showDefaultLoading() {
        showLoading("")
    }

    fun dismissProgress() {
        dismissProgressDialog()
    }

    /**
     * Uses the application context, so it works even while the fragment has no activity.
     */
    override fun showToast(msg: String) {
        val toast = Toast.makeText(EjyApp.getAppContext(), msg, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     * Any earlier loading dialog is closed first, so only one is tracked. The new dialog is built
     * before the activity check, so with a null or finishing activity it is stored in
     * loadingDialog but not shown.
     */
    override fun showLoading(msg: String) {
        val text = if (TextUtils.isEmpty(msg)) {
            "加载中"
        } else {
            msg
        }
        dismissLoadingDialog()
        loadingDialog = ProgressDialogs.createUploadDialog(activity, text, false, DismissOnCancelListenerAlt, Handler())
        if (activity == null || activity!!.isFinishing) {
            return
        }
        if (loadingDialog == null || loadingDialog!!.isShowing) {
            return
        }
        val dialog = loadingDialog
        dialog!!.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Unlike showLoading, this builds the dialog through LoadingDialogFactory without an activity
     * and skips the finishing check.
     */
    override fun showProgressDialog(msg: String) {
        val text = if (TextUtils.isEmpty(msg)) "加载中" else msg
        dismissProgressDialog()
        progressDialog = LoadingDialogFactory.createLoadingDialog(text, false, DismissOnCancelListener, Handler())
        // Prints the dialog's hash code, or 0 when the factory returned null.
        println("flutter dialog:" + (progressDialog?.hashCode() ?: 0))
        if (progressDialog == null || progressDialog!!.isShowing) {
            return
        }
        val dialog = progressDialog
        if (dialog != null) {
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }

    /**
     * Routes by request code. 4096 resumes the photo download that saveImage queued in photoUrl,
     * 4352 starts location and 4386 opens the scanner. A negative firstUngrantedIndex means every
     * requested permission was granted. Only the storage case tells the user when a permission is
     * refused.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val firstUngrantedIndex = PermissionUtils.getFirstUngrantedIndex(EjyApp.getAppContext(), permissions, grantResults)
        if (requestCode == 4096) {
            if (firstUngrantedIndex < 0) {
                if (activity != null && photoUrl != null) {
                    ImageUtils.downloadFile(activity!!, photoUrl!!)
                }
            } else {
                val toast = Toast.makeText(activity, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } else if (requestCode == 4352) {
            if (firstUngrantedIndex < 0) {
                startLocation()
            }
        } else if (requestCode == 4386) {
            if (firstUngrantedIndex < 0) {
                startScan()
            }
        }
    }

    /**
     * Request code 4352 matches the branch in onRequestPermissionsResult that calls startLocation.
     */
    private fun requestLocationPermission() {
        PermissionUtils.requestPermissions(activity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                4352, "需要获取手机定位",
                LocationPermissionCallback(this))
    }

    /**
     * The result is delivered to a LocationJsCallback built with this fragment.
     */
    private fun startLocation() {
        LocationManager2.getInstance(activity).requestLocation(LocationJsCallback(this))
    }

    /**
     * The saved newHome flag, which defaults to 1, picks the scanner: 1 opens KScanWindowActivity
     * and any other value opens ScanWindow. onActivityResult matches the request code 4505.
     */
    private fun startScan() {
        val newHome = SpUtils.get(EjyApp.getAppContext(), "newHome", 1) as Int
        val intent = if (newHome == 1) Intent(activity, KScanWindowActivity::class.java) else Intent(activity, ScanWindow::class.java)
        intent.putExtra("web_data", true)
        startActivityForResult(intent, 4505)
    }

    /**
     * cancel runs before dismiss so that any cancel listener set on the dialog also fires. The
     * reference is kept afterwards and is replaced by the next showProgressDialog call.
     */
    private fun dismissProgressDialog() {
        if (null != progressDialog) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.cancel()
                progressDialog!!.dismiss()
            }
        }
    }

    private fun dismissLoadingDialog() {
        if (null != loadingDialog) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.cancel()
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Request code 4386 is the one onRequestPermissionsResult maps to startScan.
     */
    private fun requestCameraPermission() {
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA),
                4386, "需要获取手机拍照",
                StoragePermissionCallback(this))
    }

    /**
     * Reads scan_data from the scanner's result and posts QrCodeResultRunnable to the UI thread. A
     * cancelled result, missing data or an empty scanCallBack ends here without reaching the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4505) {
            //扫描结果不为空时回调前端
            if (null != data && resultCode == Activity.RESULT_OK) {
                val scanData = data.getStringExtra("scan_data")
                Logger.d("scanData:$scanData")
                if (!TextUtils.isEmpty(scanCallBack)) {
                    ThreadUtils.runOnUiThread(QrCodeResultRunnable(this, scanData))
                }
            }
        }
    }

    /**
     * Whenever a child fragment attaches, this sizes status_bar_view in rootView to the host
     * BaseActivity's status bar height. It returns early if the view is not yet created or the
     * height is 0. The cast requires the host to be a BaseActivity, and the layout must contain
     * status_bar_view.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (!this::rootView.isInitialized) {
            return
        }
        val statusBarHeight = (activity as BaseActivity).statusBarHeight
        if (statusBarHeight == 0) {
            return
        }
        val statusBarView = rootView.findViewById<View>(R.id.status_bar_view)
        val lp = statusBarView.layoutParams
        lp.height = statusBarHeight
        val statusBarView2 = rootView.findViewById<View>(R.id.status_bar_view)
        statusBarView2.layoutParams = lp
    }

    /**
     * h5调用相关-start
     */
    inner class JsBridge constructor(private val menuType: Int) {

        /**
         * Returns the enclosing fragment, for code that holds only the bridge.
         */
        val fragment: BaseFragment
            get() = this@BaseFragment

        /**
         * menuType is fixed when the bridge is constructed and is forwarded to the share runnables
         * and listeners.
         */
        fun getMenuType(): Int = menuType

        /**
         * 分享到微信
         */
        @JavascriptInterface
        fun shareToWechat(webMessage: String?) {
            // getString throws if shareType, shareSuccessUrl, shareUrl, shareTitle, logoUrl or
            // shareContent is missing, and the method then returns before contacting WeChat.
            // afterShareToastText is optional and leaves toastText null when it is absent.
            var shareUrl: String? = null//分享路径
            var shareTitle: String? = null//分享标题
            var shareContent: String? = null//分享内容
            var logoUrl: String? = null
            try {
                val jsonParser = JSONTokener(webMessage)
                val jsonObject = jsonParser.nextValue() as JSONObject
                val shareType = jsonObject.getString("shareType")
                val split = shareType.split("=").toTypedArray()
                this@BaseFragment.shareSuccessUrl = jsonObject.getString("shareSuccessUrl")
                //获取分享相关的数据
                shareUrl = jsonObject.getString("shareUrl")
                shareTitle = jsonObject.getString("shareTitle")
                logoUrl = jsonObject.getString("logoUrl")
                shareContent = jsonObject.getString("shareContent")
                toastText = jsonObject.optString("afterShareToastText", null)
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }

            //打开微信分享
            val api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER", false)
            api.registerApp("WX_APP_ID_PLACEHOLDER")
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareUrl
            val msg = WXMediaMessage();
            msg.mediaObject = webpage;
            msg.title = shareTitle
            msg.description = shareContent;

            // The logo is downloaded synchronously on the calling thread. An IOException leaves
            // bmp null, and the message is sent without a thumbnail.
            var bmp: Bitmap? = null
            try {
                if (!TextUtils.isEmpty(logoUrl)) {
                    bmp = URL(logoUrl).openStream().use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (bmp != null) {
                // The bitmap is scaled to 150 by 150. The original is recycled only when
                // createScaledBitmap returned a new bitmap, because it may return the same
                // instance.
                val thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
                if (thumbBmp !== bmp) bmp.recycle();
                msg.setThumbImage(thumbBmp);
            }

            val req = SendMessageToWX.Req();
            req.transaction = "share_after_pay";//transaction(多个请求的标识)
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession //分享到微信好友会话
            // Exceptions from sendReq are only logged, and the page gets no callback from here.
            try {
                api.sendReq(req);
            } catch (e: Exception) {
                Log.i("Exception", e.toString())
            }
        }

        @JavascriptInterface
        fun jsGetBannerHeight(height: Int) {
            // Converts the page's dp value to pixels and adds 100; for example, a dp2px result of
            // 150 gives a bannerHeight of 250.
            bannerHeight = DensityUtils.dp2px(activity, height.toFloat()) + 100
        }

        /**
         * 接收H5传过来的分享菜单的分享按钮的参数
         */
        @JavascriptInterface
        fun sharedToFriendsButtonClick(webMessage: String?) {
            //shareType 以##分隔
            if (!TextUtils.isEmpty(webMessage)) {
                try {
                    //使用GSON从webMessage获取对象信息
                    val shareToWxBean = Gson().fromJson(webMessage, ShareToWxBean::class.java)
                    // shareType is split on ##. A single code picks the target directly: 0 calls
                    // shareByType, 1 shareByTypeWeChat, 2 shareToQQ, and 3 starts
                    // ShareWxLogoRunnable if logoUrl is set. With several codes, a dialog limited
                    // to those codes is shown, unless any code is 3, in which case
                    // ShareWxLogoSecondRunnable runs instead. For example, 0##2 shows a dialog
                    // with two rows and 1##3 starts the logo share. Any exception ends in the
                    // failure toast.
                    val shareType = shareToWxBean.shareType
                    val split = shareType.split("##").toTypedArray()
                    // Stored before dispatch so that ShareListener can run it once the share
                    // completes.
                    successCallBack = shareToWxBean.callBack
                    when {
                        split.isEmpty() -> {
                            val toast = Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT)
                            toast.show()
                            VdsAgent.showToast(toast)
                        }
                        split.size == 1 -> when (split[0]) {
                            "0" -> shareByType(shareToWxBean, menuType)
                            "1" -> shareByTypeWeChat(shareToWxBean, menuType)
                            "2" -> shareToQQ(shareToWxBean)
                            "3" -> if (!TextUtils.isEmpty(shareToWxBean.logoUrl)) {
                                val thread = Thread(ShareWxLogoRunnable(this, shareToWxBean))
                                thread.start()
                            }
                            else -> {
                                Log.i("sharedToFriend", "default")
                                val toast = Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT)
                                toast.show()
                                VdsAgent.showToast(toast)
                            }
                        }
                        split.size > 1 -> {
                            //判断数组中的数据有没有3
                            var isExisted = false
                            for (i in split.indices) {
                                if ("3" == split[i]) {
                                    isExisted = true
                                }
                            }
                            if (isExisted) {
                                if (!TextUtils.isEmpty(shareToWxBean.logoUrl)) {
                                    val thread = Thread(ShareWxLogoSecondRunnable(this, shareToWxBean))
                                    thread.start()
                                }
                            } else {
                                //按分享类型显示分享Dialog
                                showShareDialogByTypes(shareToWxBean, menuType)
                            }
                        }
                    }
                } catch (e: Exception) {
                    val toast = Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            }

        }

        /**
         * Creates an API instance with a null app id, then registers it. jsCallToWXPay checks this
         * before sending a pay request.
         */
        private fun isWeChatInstalled(): Boolean {
            val api = WXAPIFactory.createWXAPI(activity, null)
            api.registerApp("WX_APP_ID_PLACEHOLDER")
            return api.isWXAppInstalled
        }

        /**
         * Each share helper starts a new thread for its runnable, so the bridge call returns at
         * once; every runnable receives this bridge.
         */
        internal fun shareByType(shareToWxBean: ShareToWxBean, menuType: Int) {
            val thread = Thread(ShareWxIndexRunnable(this, shareToWxBean, menuType))
            thread.start()
        }

        internal fun shareByTypeWeChat(shareToWxBean: ShareToWxBean, menuType: Int) {
            val thread = Thread(ShareCircleIndexRunnable(this, shareToWxBean, menuType))
            thread.start()
        }

        internal fun shareToWeChatCircle(shareToWxBean: ShareToWxBean) {
            val thread = Thread(ShareCircleRunnable(this, shareToWxBean))
            thread.start()
        }

        private fun shareToWeChatSession(shareToWxBean: ShareToWxBean) {
            val thread = Thread(ShareWxRunnable(this, shareToWxBean))
            thread.start()
        }

        /**
         * Runs ShareWxDescRunnable on a new thread; shareType code 2 is routed here.
         */
        internal fun shareToQQ(shareToWxBean: ShareToWxBean) {
            val thread = Thread(ShareWxDescRunnable(this, shareToWxBean))
            thread.start()
        }

        /**
         * Reads audit_status, defaulting to -1. Values outside 0..2 post a StationTab switch to
         * tabId, while 0, 1 or 2 post showCertificationDialog instead. For example, -1 switches
         * the tab and 1 asks for certification. A missing tabId or bad JSON is only logged.
         */
        @JavascriptInterface
        fun jsJumpHomeTab(tabJson: String) {
            try {
                val json = JSONObject(tabJson)
                val id = json.getInt("tabId")
                val auditStatus = SpUtils.get(activity, "audit_status", -1) as Int
                if (auditStatus < 0 || auditStatus > 2) {
                    EventBus.getDefault().post(StationTab(StationTab.TYPE_2, "" + id))
                } else {
                    EventBus.getDefault().post(OptionItem("showCertificationDialog"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "jsJumpHomeTab", e)
            }
        }

        /**
         * Like jsHideWebView, this posts a string-keyed OptionItem on the default EventBus and
         * does no view work itself.
         */
        @JavascriptInterface
        fun jsShowWebView() {
            Logger.d("jsShowWebView")
            EventBus.getDefault().post(OptionItem("showWebView"))
        }

        @JavascriptInterface
        fun jsHideWebView() {
            Logger.d("jsHideWebView")
            EventBus.getDefault().post(OptionItem("hideWebView"))
        }

        @JavascriptInterface
        fun jsShowCertificationDialog() {
            Logger.d("jsShowCertificationDialog")
            EventBus.getDefault().post(OptionItem("showCertificationDialog"))
        }

        /**
         * 关闭h5页面
         */
        @JavascriptInterface
        fun closeWebView(webMessage: String?) {
            // The host activity is finished first; a non-empty message is then shown as a short
            // toast.
            activity?.finish()
            if (!TextUtils.isEmpty(webMessage)) {
                val toast = Toast.makeText(activity, webMessage, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }

        /* 打开微信小程序*/
        @JavascriptInterface
        fun jsCallMiniProgram(miniProgram: String) {
            // Gson errors are swallowed, so both bad JSON and a JSON null reach the toast that
            // echoes the raw input.
            var openWxAppBean: OpenWxAppBean? = null
            try {
                openWxAppBean = Gson().fromJson(miniProgram, OpenWxAppBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (openWxAppBean == null) {
                val toast = Toast.makeText(activity, "参数有误$miniProgram", Toast.LENGTH_LONG)
                toast.show()
                VdsAgent.showToast(toast)
                return
            }
            ShareHelper.launchMiniProgram(activity, openWxAppBean.userName, openWxAppBean.path, openWxAppBean.miniprogramType)
        }

        /* 自定义导航栏颜色*/
        @JavascriptInterface
        fun jsCallNavigatorStyle(json: String) {
            // Both colors must be present. If backColor is missing, textColor has already been
            // updated but onStyleChanged is not called.
            if (TextUtils.isEmpty(json)) {
                return
            }
            try {
                val jsonObject = JSONObject(json)
                textColor = jsonObject.getString("textColor")
                backColor = jsonObject.getString("backColor")
                // Posted to the UI thread because bridge methods are called on a thread other than
                // the main one.
                activity?.runOnUiThread {
                    try {
                        onStyleChanged()
                    } catch (e: IllegalArgumentException) {
                        Log.e(TAG, "jsCallNavigatorStyle", e)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "jsCallNavigatorStyle", e)
            }
        }

        @JavascriptInterface
        fun jsCallSavePhoto(photoString: String?) {
            // photoUrl is stored before saveImage so that, if storage permission must be requested
            // first, onRequestPermissionsResult can resume the download. callBack is read only
            // after the save has started.
            if (!TextUtils.isEmpty(photoString)) {
                try {
                    val jsonObject = JSONObject(photoString)
                    val url = jsonObject.get("url") as String
                    if (!TextUtils.isEmpty(url)) {
                        photoUrl = url
                        saveImage(photoUrl!!)
                    }
                    successCallBack = jsonObject.get("callBack") as String
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Shows ShareDialog2 with its rows limited by shareType. The circle row gets
         * ShareWxIndexClickListener and the friend row gets ShareWxClickListener2, both given
         * menuType; the QQ row gets ShareWxMomentsClickListener.
         */
        private fun showShareDialogByTypes(shareToWxBean: ShareToWxBean, menuType: Int) {
            // 创建一个分享框
            val mComDialog = ShareDialog2(activity)
            mComDialog.show()
            VdsAgent.showDialog(mComDialog)
            bindShareOptions(mComDialog, shareToWxBean)

            //圈子点击事件****************************
            mComDialog.setCircleClickListener(ShareWxIndexClickListener(this, shareToWxBean, menuType, mComDialog))
            //微信好友点击事件****************************
            mComDialog.setFriendClickListener(ShareWxClickListener2(this, shareToWxBean, menuType, mComDialog))

            //QQ QQ点击事件****************************
            mComDialog.setQQClickListener(ShareWxMomentsClickListener(this, shareToWxBean, mComDialog))

        }

        private fun showShareDialogByType(shareToWxBean: ShareToWxBean) {
            // 创建一个分享框
            val mComDialog = ShareDialog2(activity)
            mComDialog.show()
            VdsAgent.showDialog(mComDialog)
            bindShareOptions(mComDialog, shareToWxBean)

            //圈子点击事件****************************
            mComDialog.setCircleClickListener(ShareWxFriendClickListener(this, shareToWxBean, mComDialog))
            //微信好友点击事件****************************
            mComDialog.setFriendClickListener(ShareWxFavoriteClickListener(this, shareToWxBean, mComDialog))

            //QQ QQ点击事件****************************
            mComDialog.setQQClickListener(ShareWxMomentsClickListener(this, shareToWxBean, mComDialog))
        }

        /**
         * Hides all three rows, then shows one row per code: 0 for wechat, 1 for wechat_friends
         * and 2 for qq. Any other code, including 3, is only logged. For example, 1##2 leaves the
         * first row hidden.
         */
        private fun bindShareOptions(mComDialog: ShareDialog2, shareToWxBean: ShareToWxBean) {
            mComDialog.findViewById<View>(R.id.ll_share_wechat).visibility = View.GONE
            mComDialog.findViewById<View>(R.id.ll_share_wechat_friends).visibility = View.GONE
            mComDialog.findViewById<View>(R.id.ll_share_qq).visibility = View.GONE
            val shareType = shareToWxBean.shareType
            val split4 = shareType.split("##").toTypedArray()
            for (i in split4.indices) {
                if ("0" == split4[i]) {
                    mComDialog.findViewById<View>(R.id.ll_share_wechat).visibility = View.VISIBLE
                } else if ("1" == split4[i]) {
                    mComDialog.findViewById<View>(R.id.ll_share_wechat_friends).visibility = View.VISIBLE
                } else if ("2" == split4[i]) {
                    mComDialog.findViewById<View>(R.id.ll_share_qq).visibility = View.VISIBLE
                } else {
                    Log.e(TAG, "Empty")
                }
            }
        }

        internal fun buildShareParams(bean: ShareToWxBean): Map<String, String> {
            val map = HashMap<String, String>()
            map["share_logo_url"] = bean.logoUrl
            map["share_description"] = bean.shareContent
            map["title"] = bean.shareTitle
            map["share_url"] = bean.shareUrl
            return map
        }

        @JavascriptInterface
        fun getBindedUserOpenId() {
        }

        /**
         * Only the callBack field is read. A non-empty name is handed to WebPostRunnable, which is
         * posted to the UI thread.
         */
        @JavascriptInterface
        fun closeDialog(callBackString: String?) {
            if (!TextUtils.isEmpty(callBackString)) {
                //解析callBack
                try {
                    val jsonObject = JSONObject(callBackString)
                    val callBack = jsonObject.get("callBack") as String
                    if (!TextUtils.isEmpty(callBack)) {
                        activity?.runOnUiThread(WebPostRunnable(this, callBack))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /*打开新页面*/
        @JavascriptInterface
        fun openNewPage(newPagePath: String?) {
            // A logged-out user is sent to login with code 2, and nothing opens. Both url and
            // isReturnCloseDialog must be present. A value of 1 also finishes the current activity
            // after KWebActivity starts. Any parse or cast error is printed, and no page opens.
            if (!LoginStateUtils.isLoggedIn(activity)) {
                LoginNavigator.toLogin(activity, 2)
                return
            }
            if (TextUtils.isEmpty(newPagePath)) {
                return
            }
            try {
                val jsonObject = JSONObject(newPagePath)
                val pagePath = jsonObject.get("url") as String
                val isReturnCloseDialog = jsonObject.get("isReturnCloseDialog") as Int
                if (!TextUtils.isEmpty(pagePath)) {
                    val intent = Intent(activity, KWebActivity::class.java)
                    intent.putExtra("webUrl", pagePath)
                    startActivity(intent)

                    if (isReturnCloseDialog == 1) {
                        activity?.finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 调用微信支付
         */
        @JavascriptInterface
        fun jsCallToWXPay(wxPayString: String?) {
            // A parse failure leaves the bean null and, like a missing wxPayReqOutputI, shows the
            // order-error toast. Both callbacks and pay type 3 are stored before the request is
            // validated. The request is sent only if checkArgs passes and WeChat is installed.
            var wxPayBean: WxPayBean? = null
            try {
                wxPayBean = Gson().fromJson(wxPayString, WxPayBean::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            if (wxPayBean?.wxPayReqOutputI == null) {
                val toast = Toast.makeText(activity, "订单参数有误", Toast.LENGTH_LONG)
                toast.show()
                VdsAgent.showToast(toast)
                return
            }
            /*成功回调*/successCallBack = wxPayBean.paySuccussCallBack
            /*失败回调*/failCallBack = wxPayBean.payFailCallBack
            val wxPayReqOutputIBean = wxPayBean.wxPayReqOutputI
            val request = PayReq()
            request.appId = wxPayReqOutputIBean!!.appId
            //随机字符串
            request.nonceStr = wxPayReqOutputIBean.nonceStr
            //扩展字段
            request.packageValue = wxPayReqOutputIBean.packageValue
            //商户Id
            request.partnerId = wxPayReqOutputIBean.partnerId
            //预支付交易会话Id
            request.prepayId = wxPayReqOutputIBean.prepayId
            //签名
            request.sign = wxPayReqOutputIBean.sign
            //时间戳
            request.timeStamp = wxPayReqOutputIBean.timeStamp
            //保存一下数据类型
            EjyApp.getInstance().setPayType(3)
            val msgApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
            if (!request.checkArgs()) {
                val toast = Toast.makeText(activity, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            } else if (isWeChatInstalled()) {
                msgApi.sendReq(request)
            } else {
                val toast = Toast.makeText(activity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }

        /**
         * Stores the callback name, then asks for location permission; when it is granted,
         * onRequestPermissionsResult calls startLocation.
         */
        @JavascriptInterface
        fun getLocation(callback: String) {
            pendingCallBack = callback
            requestLocationPermission()
        }

        /**
         * Stores the callback name, then asks for camera permission; when it is granted,
         * onRequestPermissionsResult calls startScan.
         */
        @JavascriptInterface
        fun scanQrcode(callback: String) {
            scanCallBack = callback
            requestCameraPermission()
        }

        /*H5调用原生toast*/
        @JavascriptInterface
        fun toast(webMessage: String) {
            // text, second and callBack must all be strings. second holds seconds as text, so a
            // value of "2" runs JsCallbackRunnable after 2000 ms. Any missing key or bad number is
            // printed, and no toast is shown.
            if (!TextUtils.isEmpty(webMessage)) {
                Log.i("tag", "toast:====$webMessage")
                try {
                    val jsonObject = JSONObject(webMessage)
                    val text = jsonObject.get("text") as String
                    val second = jsonObject.get("second") as String
                    val callBack = jsonObject.get("callBack") as String
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    Handler().postDelayed(JsCallbackRunnable(this, callBack), Integer.valueOf(second).toLong() * 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /*开启第二个h5界面用于显示H5页面信息*/
        @JavascriptInterface
        fun openAnotherWebViewToShow(anotherUrl: String?) {
            // optString yields an empty string when url is absent, and UrlActivity still starts.
            // The current activity is finished afterwards. A JSONException shows a toast and is
            // reported together with the raw input.
            try {
                val url = JSONObject(anotherUrl).optString("url")
                UrlActivity.start(activity, url)
                activity?.finish()
            } catch (e: JSONException) {
                val toast = Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                CrashReporter.getInstance().reportException(activity, e, "openAnotherWebViewToShow", anotherUrl)
            }
        }

        @JavascriptInterface
        fun jsCallShowShareMenu(sharedJsParams: String?) {
            // showMenuType 0 posts ShowShareDialogRunnable to the UI thread. A value of 1 passes
            // the menu to onShareMenuLoaded directly on the bridge thread. Other values are
            // ignored.
            if (!TextUtils.isEmpty(sharedJsParams)) {
                //使用GSON从webMessage获取对象信息
                val newShareBean = Gson().fromJson(sharedJsParams, NewShareBean::class.java)
                val showMenuType = newShareBean.showMenuType
                when (showMenuType) {
                    //0.原生自定义菜单，
                    0 -> activity?.runOnUiThread(ShowShareDialogRunnable(this, newShareBean))
                    //**1.自定义H5菜单**
                    1 -> {
                        val menuList = newShareBean.menu
                        onShareMenuLoaded(menuList)
                    }
                    else -> {
                    }
                }
            }
        }

        @JavascriptInterface
        fun jsCallNeedLogin(mustNeedLogin: String) {
            // Only sends a logged-out user to login with code 2; the argument is not read.
            if (!LoginStateUtils.isLoggedIn(activity)) {
                LoginNavigator.toLogin(activity, 2)
                return
            }
        }

        /*跳转到原生页面*/
        @JavascriptInterface
        fun jsCallToNativePages(toNativeJsData: String?) {
            // The click event is reported before parsing, so it is sent even for bad JSON. A
            // parsed bean needs a non-null type before SchemeRouter routes it.
            var bean: ClickBean? = null
            try {
                EventReporter.getInstance().sendClickEvent("android_page_recommend_index")
                bean = Gson().fromJson(toNativeJsData, ClickBean::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }
            if (bean?.type != null) {
                pageType = bean.type
                pageUrl = bean.url
                SchemeRouter.routeAction(activity, pageType, pageUrl)
            }
        }

        /**
         * h5 调用分享
         */
        @JavascriptInterface
        fun jsCallToShare(shareBeanData: String?) {
            var bean: ShareToWxBean? = null
            try {
                // For null input the bean is null, and the !! throws inside the try, so both null
                // and malformed input return without showing a dialog. Only the circle and friend
                // rows get listeners here.
                bean = Gson().fromJson(shareBeanData, ShareToWxBean::class.java)
                successCallBack = bean!!.callBack
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
            }
            if (bean == null) {
                return
            }
            //显示分享圈
            // 创建一个分享框
            val mComDialog = ShareDialog2(activity)
            mComDialog.show()
            VdsAgent.showDialog(mComDialog)
            //圈子点击事件****************************
            mComDialog.setCircleClickListener(ShareWxClickListener(this, bean, mComDialog))
            //微信好友点击事件****************************
            mComDialog.setFriendClickListener(ShareWxCircleClickListener(this, bean, mComDialog))
        }

        /**
         * 收到前端发送的jsCallToSign消息
         */
        @JavascriptInterface
        fun jsCallToSign(type: Int) {
            // Only logs the type; nothing else happens.
            Logger.d("h5 传递到前端的type:$type")
        }
    }
    /**
     * h5调用相关-end
     */
    /**
     * 分享回调
     */
    companion object {
        /**
         * These expose private members to code in this module that holds only a fragment
         * reference.
         */
        internal fun startScanFor(fragment: BaseFragment) = fragment.startScan()
        internal fun startLocationFor(fragment: BaseFragment) = fragment.startLocation()
        internal fun getProgressView(fragment: BaseFragment) = fragment.progressView
        internal fun setProgressView(fragment: BaseFragment, dialog: ShareMenuDialog?) { fragment.progressView = dialog }
    }

    /**
     * On completion, it loads javascript: followed by successCallBack into webView, so the stored
     * value must be script text. onError and onCancel only log and run no page callback.
     */
    inner class ShareListener : IUiListener {
        override fun onComplete(response: Any) {
            if (!TextUtils.isEmpty(successCallBack)) {
                Log.i("tag", "===callBack回调")
                if (webView != null) {
                    val result = "javascript:$successCallBack"
                    webView!!.loadUrl(result)
                    VdsAgent.loadUrl(webView, result)
                }
            }
            Log.i("test", response.toString())
        }

        override fun onError(uiError: UiError) {
            Log.i("test", uiError.toString())
        }

        override fun onCancel() {
            Log.i("test", "取消")
        }
    }

    /**
     * 保存图片到手机
     */
    fun saveImage(saveImageUrl: String) {
        val hasAllPermission = PermissionUtils.hasPermissions(activity, storagePermissions)
        if (hasAllPermission) {
            if (activity != null) {
                ImageUtils.downloadFile(activity!!, saveImageUrl)
            }
        } else {
            requestPermissions(storagePermissions, 4096)
        }
    }

    /**
     * findViewById会遍历所有View,定义缓存Map
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * The map is created on first use. A miss, or a null stored for an id that was not found,
     * repeats the lookup on the current view. With no view yet, it returns null without caching
     * anything.
     */
    open fun findViewCached(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var cached = viewCache!![viewId]
        if (null == cached) {
            val fragmentView = view ?: return null
            cached = fragmentView.findViewById(viewId)
            viewCache!![viewId] = cached
        }
        return cached
    }
}
