/*
 * Hosts a web page in an Android screen and links it to native features: it opens a URL with user,
 * location and version query parameters appended, or inline HTML, registers JavaScript bridge
 * objects, and serves the page's file-upload requests through camera, crop and video intents or a
 * picture dialog. A file request parks a WebView ValueCallback in uploadCallback or
 * uploadCallbackArray, passes a permission check and a picker, and ends in onActivityResult, whose
 * result paths deliver a value or null and then clear the callback. The class is also the CCBSDK
 * init listener: openCbb starts initialisation, onSuccess configures the face extension and opens
 * the wallet H5 screen, and account events sent back from H5 are posted to the server through
 * Retrofit. Back navigation, long-press image saving and the WebView lifecycle are handled here as
 * well.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.ccbsdk.api.CCBSDK
import com.ccbsdk.api.ResponseThirdSDKListener
import com.ccbsdk.api.SDKInitListener
import com.ccbsdk.entity.ExtensionConfig
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.orhanobut.logger.Logger
import java.io.File
import java.net.URLEncoder
import kotlinx.android.synthetic.main.activity_ejy_web.*
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.WalletBean
import net.zalrodor.zenvivel.myview.SelectPicDialog
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService2
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.AppConfig
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.ImageFileFactory
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.web.KBaseWebActivity
import net.zalrodor.zenvivel.widget.BottomDialog2
import net.zalrodor.zenvivel.widget.FileChooserCallback
import net.zalrodor.zenvivel.widget.ProgressWebview2
import net.zalrodor.zenvivel.widget.WebViewChromeClient
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Callback

/**
 * Acts as the SDKInitListener passed to CCBSDK.initSDK in openCbb, so initialisation results
 * arrive in onSuccess or onFailed; uploadFile and openFileChooser are the FileChooserCallback
 * entry points.
 */
class KWebActivity : KBaseWebActivity(), FileChooserCallback, SDKInitListener {
    private var webUrl: String? = null
    internal var jdUrl: String? = null
    private var webData: String? = null
    private var webTitle: String? = null
    private var appPreferences: AppPreferences? = null
    internal var picDialog: SelectPicDialog? = null
    /**
     * Permission request code whose full grant in onRequestPermissionsResult launches the camera.
     */
    internal val cameraRequestCode = 0x2222
    /**
     * Uri of the image to crop: launchCamera sets it to the capture output, a 4504 result sets it
     * to the returned Uri, and startCrop reads it as the crop input.
     */
    private var cameraUri: Uri? = null
    private var photoPath: String? = null
    /**
     * Crop output file set by startCrop; the 4505 result uses it when the crop returns no data
     * Uri.
     */
    private var photoFile: File? = null
    /**
     * uploadCallback serves the single-Uri uploadFile path and uploadCallbackArray the
     * openFileChooser path; result paths pass a value or null and then null the field so the page
     * can ask again.
     */
    internal var uploadCallback: ValueCallback<Uri>? = null
    internal var uploadCallbackArray: ValueCallback<Array<Uri>>? = null
    /**
     * Checked as a group by the chooser and long-press paths; index 0 is CAMERA, which decides the
     * denial message for cameraRequestCode.
     */
    internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Kept across the asynchronous permission request (code 199) so the chooser can be reopened
     * with the same accept type after the grant.
     */
    private var pendingAcceptType = ""
    /**
     * Parameters for the customized wallet H5 screen; the map is reused, so a repeated onSuccess
     * overwrites the same keys.
     */
    private val h5Params: java.util.HashMap<String, String> = HashMap()
    private val keplerParam: KeplerAttachParameter = KeplerAttachParameter()
    private val openAppAction: OpenAppAction = WebOpenAppListener(this)

    /**
     * Intent extra keys a caller uses to pass the URL, inline HTML and title that onCreate reads.
     */
    companion object WebExtras {
        private val WEB_URL_KEY = "webUrl"
        private val WEB_DATA_KEY = "webData"
        private val WEB_TITLE_KEY = "webTitle"
        val webUrlKey: String
            get() {
                return WEB_URL_KEY
            }
        val webDataKey: String
            get() {
                return WEB_DATA_KEY
            }
        val webTitleKey: String
            get() {
                return WEB_TITLE_KEY
            }
    }


    /**
     * Loads in priority order: a non-empty webUrl goes through loadWebPage, otherwise non-empty
     * webData is shown as HTML, and with neither the view stays blank; a non-empty title replaces
     * the page title.
     */
    @SuppressLint("AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ejy_web)
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true, 0.2f)
                .init()
        appPreferences = AppPreferences(this)
        this.webUrl = intent.getStringExtra(WEB_URL_KEY)
        this.webData = intent.getStringExtra(WEB_DATA_KEY)
        this.webTitle = intent.getStringExtra(WEB_TITLE_KEY)
        // web_view (ProgressWebview2) applies its settings, client and progress bar itself when inflated.
        web_view.setNavClose(navigation_close_img)
        web_view.setTitleView(navigation_title)
        if (!TextUtils.isEmpty(webUrl)) {
            loadWebPage()
        } else if (!TextUtils.isEmpty(webData)) {
            // With a null base URL the inline HTML has no origin, so relative references resolve
            // against about:blank.
            web_view?.loadDataWithBaseURL(null, this.webData, "text/html", "ISO-8859-1", null)
        }
        if (!TextUtils.isEmpty(webTitle)) {
            navigation_title.setText(webTitle)
        }
        navigation_back_img?.setOnClickListener(BackClickListener(this))
        navigation_close_img?.setOnClickListener(CloseClickListener2(this))
        reset_btn?.setOnClickListener(ResetClickListener(this))
        web_view?.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
                // Downloads are not saved in-app: the URL goes to whatever app handles
                // ACTION_VIEW, and if none exists the failure is only logged.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d("onDownloadStart:$e")
                }
            }
        })
        //长按事件监听
        web_view?.setLongClickable(true)
        web_view?.setOnLongClickListener(WebLongClickListener(this))
        // The offline check only shows the error overlay; loading was already started above and is
        // not cancelled.
        if (!NetworkUtils.checkNetworkAvailable(this, false, "")) {
            error_tip_msg.setText("页面跑丢了~")
            loading_view_fail.visibility = View.VISIBLE
        }

    }

    /**
     * The back key is always consumed, so the default close never runs and handleBack alone
     * decides between history and finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 返回处理：中国银行支付页面返回后直接关闭
     * */
    internal fun handleBack() {
        // For any other page: step back in history when possible, otherwise close the screen.
        if (!(web_view.url ?: "").contains("https://ebsnew.boc.cn") && !(web_view.url ?: "").contains("https://ebspay.boc.cn")) {
            if (web_view.canGoBack()) {
                web_view.goBack()
                return
            }
            finish()
            return
        }
        // On the payment pages the screen closes in every case, after stepping back if history
        // exists.
        if (web_view.canGoBack()) {
            web_view.goBack()
        }
        finish()
    }

    /**
     * Remembers the URL and lets the Kepler web view service open it, with openAppAction as the
     * listener for the open-app outcome.
     */
    override fun openJD(url: String?) {
        super.openJD(url)
        this.jdUrl = url
        KeplerApiManager.getWebViewService().openAppWebViewPage(this, jdUrl, keplerParam, openAppAction)
    }

    /**
     * Only starts initialisation; nothing further happens until CCBSDK calls onSuccess or onFailed
     * on this activity.
     */
    override fun openCbb() {
        super.openCbb()
        CCBSDK.instance().initSDK(this, AppConfig.appId, AppConfig.merchantSignUrl, AppConfig.rsaPublicKey, AppConfig.openApiBaseUrl, AppConfig.secondRsaPublicKey, this)
    }

    override fun onSuccess(successInfo: String?) {
        // The face extension is configured before the H5 screen opens; the stored phone falls back
        // to an empty string when absent.
        configureFaceSdk()
        h5Params.put("Prtn_Mbsh_ID", "" + appPreferences?.getUserId())
        h5Params.put("Prtn_Chnl_ID", "YOUR_CCB_CHANNEL_ID")
        h5Params.put("mblphNo", "" + (appPreferences?.getStringOrNull("phone") ?: ""))
        h5Params.put("Land_TpCd", "DL001")
        h5Params.put("Ctfn_TpCd", "103")
        // The last argument names the activity class CCBSDK starts for the customized page, so
        // renaming that class requires changing this string.
        CCBSDK.instance().intoCustomizedH5Activity(this, AppConfig.digitalAccountWallet, AppConfig.comPage, h5Params, "net.zalrodor.zenvivel.ktactivity.CCBH5CustomActivity")

    }

    override fun onFailed(failInfo: String?) {
        Logger.d("建行钱包：验证开发者失败回调结果:$failInfo")
    }

    override fun showBottomShareMenu(shareList: List<NewShareBean.MenuBean>?) {
        super.showBottomShareMenu(shareList)
        // runOnUiThread runs the menu task at once when already on the UI thread and posts it
        // otherwise.
        var action = WebBottomMenuRunnable(this, shareList)
        runOnUiThread(action)
    }

    override fun invokeOtherSDKWithHandle(eventId: String?, fromH5params: String?, responseThirdSDKListener: ResponseThirdSDKListener?) {
        Logger.d("建行钱包：收到h5传递过来数据:$eventId==$fromH5params")
        // The H5 data is echoed back to the SDK listener first, then parsed for account events.
        responseThirdSDKListener?.onRespSDKWithHandle(fromH5params)
        handleAccountEvent(eventId, fromH5params)

    }

    override fun onReceiveH5Result(result: String?) {
        Logger.d("建行钱包：H5页面关闭传过来的数据:$result")
    }

    /**
     * Overload for opening another H5 product page; ids, colour and parameters go unchanged to
     * intoH5Activity.
     */
    override fun invokeOtherSDKWithHandle(pdId: String?, scnId: String?, backColor: String?, h5ParamsMap: MutableMap<Any, Any>?) {
        Logger.d("建行钱包：invokeOtherSDKWithHandle:$h5ParamsMap")
        CCBSDK.instance().intoH5Activity(this, pdId, scnId, h5ParamsMap, backColor)
    }

    /**
     * Expects data to be a JSON object with a string Digt_Acc_Ar_ID; invalid JSON or a missing or
     * non-string field throws and is only logged, and an empty id ends handling. Example: eventId
     * OpenAccount with {"Digt_Acc_Ar_ID":"A1"} calls updateAccount with {openId=A1}; cancelAccount
     * deletes by the stored user id instead.
     */
    private fun handleAccountEvent(eventId: String?, data: String?) {
        try {
            var jsonObject = JSONObject(data)
            var openId = jsonObject.get("Digt_Acc_Ar_ID") as String
            if (TextUtils.isEmpty(openId)) {
                return
            }
            if (eventId != null) {
                if (eventId == "OpenAccountRlt" || eventId == "OpenAccount") {
                    var map = HashMap<String, String>()
                    map.put("openId", openId)
                    updateAccount(map, AccountOpenCallback(this))
                }
            }
            if (eventId != null) {
                if (eventId == "cancelAccountRlt" || eventId == "cancelAccount") {
                    deleteAccount("" + appPreferences?.getUserId(), AccountCloseCallback(this))
                }
            }
        } catch (e: Exception) {
            Logger.d("建行钱包：e:$e")
        }
    }


    /**
     * Runs only for a non-empty webUrl; each user, location, car type, OS and version value is
     * sent under two spellings, and OS is fixed at 2.
     */
    private fun loadWebPage() {
        var appPreferences: AppPreferences = AppPreferences(this)
        var userId: Int = appPreferences.getUserId()
        var cartype: Int = appPreferences.getInt("cartype")
        var latitude = SpUtils.get(this@KWebActivity, "latitude", "") as String
        var longitude = SpUtils.get(this@KWebActivity, "longitude", "") as String
        if (!TextUtils.isEmpty(webUrl)) {
            var appUtils = AppUtils(this)
            if (!TextUtils.isEmpty(webTitle)) {
                val webViewChromeClient = WebViewChromeClient(this, this, navigation_title, web_view.getProgressBar())
                webTitle?.let { webViewChromeClient.setTitleText(it) }
                web_view.setWebChromeClient(webViewChromeClient)
            } else {
                val webViewChromeClient = WebViewChromeClient(this, this, navigation_title, web_view.getProgressBar())
                web_view.setWebChromeClient(webViewChromeClient)
            }
            // Two separate bridge instances are exposed, under the names Android and scBridge.
            web_view.addJavascriptInterface(JsBridge(2), "Android")
            web_view.addJavascriptInterface(JsBridge(2), "scBridge")
            webView = web_view
            var params: String
            // The !! relies on the isEmpty guard above. The separator keeps a single ?: page?x=1
            // gets &userId=..., while page gets ?userId=....
            if (this.webUrl?.contains("?")!!) {
                params = "&userId=$userId&user_id=$userId&latitude=$latitude&longitude=$longitude&car_type=$cartype&carType=$cartype&os_type=2&osType=2&versionId=${appUtils.getVersionName()}&version=${appUtils.getVersionName()}&versionBuild=${appUtils.getVersionCode()}"
            } else {
                params = "?userId=$userId&user_id=$userId&latitude=$latitude&longitude=$longitude&car_type=$cartype&carType=$cartype&os_type=2&osType=2&versionId=${appUtils.getVersionName()}&version=${appUtils.getVersionName()}&versionBuild=${appUtils.getVersionCode()}"
            }
            val dictionary = HashMap<String, String>()
            // webUrl itself is changed, so a second call to loadWebPage would append the
            // parameters again.
            webUrl += params
            // The whole final URL, query included, is percent-encoded and reported under RF.
            val sUrl = URLEncoder.encode(this.webUrl, "UTF-8")
            dictionary.put("RF", sUrl)
            val eventBdyBeanContent = EventReporter.getInstance().buildCommonParams(dictionary)
            val formatContent = StringBuffer()
            // Each entry becomes &name=value, so the joined text starts with &; e.g. {RF=x, a=1}
            // yields &RF=x&a=1 in the map's iteration order.
            for ((name, value) in eventBdyBeanContent) {
                var item = "&" + name + "=" + value
                formatContent.append(item)
            }
            val postDictionary = HashMap<String, String>()

            postDictionary.put("ejylog", "" + formatContent)
            // The map is the second argument of loadUrl, which WebView sends as extra HTTP request
            // headers, so the log string travels as an ejylog header.
            web_view.loadUrl(this.webUrl, postDictionary)
        }
    }


    /**
     * The save button's listener is attached after show(), using the dialog's own TextView.
     */
    private fun showSaveImageDialog(url: String) {
        var dialog = BottomDialog2(this)
        dialog.show()
        (dialog.getSaveTextView())?.setOnClickListener(ShareDialogClickListener(this, dialog, url))
    }

    /**
     * Keeps the WebView in step with the activity so its paused work resumes with the screen.
     */
    override fun onResume() {
        super.onResume()
        if (web_view != null) {
            web_view?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (web_view != null) {
            web_view?.onPause()
        }
    }

    /**
     * The WebView is destroyed after super.onDestroy and must not be used afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (web_view != null) {
            web_view?.destroy()
        }
    }


    /**
     * Both account calls read the session key from SpUtils (empty if absent) and send the current
     * milliseconds as a timestamp; the result arrives asynchronously in the given Retrofit
     * callback.
     */
    private fun deleteAccount(userId: String, onSuccess: Callback<WalletBean>) {
        val localSessionKey = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        val apiService = ApiClient.instance.createGsonService(ApiService2::class.java)
        val call = apiService.deleteDigitalInfo(localSessionKey, System.currentTimeMillis().toString(), userId)
        call.enqueue(onSuccess)
    }

    private fun updateAccount(paramMap: HashMap<String, String>, onSuccess: Callback<WalletBean>) {
        // Unlike deleteAccount, the parameters are merged with ApiClient's common ones and sent as
        // a JSON body.
        val params = ApiClient.instance.buildCommonParams(paramMap)
        val data = Gson().toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)
        val localSessionKey = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        val apiService = ApiClient.instance.createGsonService(ApiService2::class.java)
        val call = apiService.updateDigitalInfo(localSessionKey, System.currentTimeMillis().toString(), body)
        call.enqueue(onSuccess)
    }

    /**
     * The permission check decides whether the chooser opens now or after
     * onRequestPermissionsResult.
     */
    override fun uploadFile(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        uploadCallback = uploadMsg
        checkFileChooserPermission(acceptType)
    }

    @RequiresApi(21)
    override fun openFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        val acceptTypes = fileChooserParams.acceptTypes
        uploadCallbackArray = valueCallback
        checkFileChooserPermission(acceptTypes.joinToString(","))
    }

    /**
     * The request codes form a chain: 4487 (camera capture) and 4504 lead to startCrop, whose 4505
     * result delivers the image; 4503 delivers a recorded video directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择图片拍照
        if (requestCode == 4505) {
            // Without a waiting callback there is nowhere to deliver the result.
            if (uploadCallback == null && uploadCallbackArray == null) {
                return
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadCallback != null) {
                    uploadCallback?.onReceiveValue(null)
                    uploadCallback = null
                }
                if (uploadCallbackArray != null) {
                    uploadCallbackArray?.onReceiveValue(null)
                    uploadCallbackArray = null
                }
            } else if (resultCode == Activity.RESULT_OK) {
                var mMediaUri: Uri? = data?.data
                // With no data Uri, falls back to the crop output file, then to the crop input; if
                // both are null the method returns and the callbacks stay set.
                if (mMediaUri == null) {
                    //获取拍照所得到的图片的Uri
                    mMediaUri = (photoFile?.let { Uri.fromFile(it) } ?: cameraUri ?: return)
                }
                val arr = Array(1) { Uri.EMPTY }
                for (i in 0 until arr.size) {
                    arr[i] = Uri.EMPTY
                }
                arr[0] = mMediaUri
                // Both callbacks are fed; a null one is skipped by the safe call.
                uploadCallback?.onReceiveValue(mMediaUri)
                uploadCallback = null
                uploadCallbackArray?.onReceiveValue(arr)
                uploadCallbackArray = null
            }
        }

        //选择视频请求
        if (requestCode == 4503) {
            if (uploadCallback == null && uploadCallbackArray == null) {
                return
            }
            var mediaUri: Uri? = null
            // A cancelled or failed recording yields null, which still answers and clears the
            // pending callback.
            if (data != null && resultCode == Activity.RESULT_OK) {
                mediaUri = data.data
            }
            // Only one callback is answered here, the array one taking precedence.
            if (null != uploadCallbackArray) {
                uploadCallbackArray?.onReceiveValue(if (mediaUri != null) arrayOf(mediaUri) else null)
                uploadCallbackArray = null
            } else if (null != uploadCallback) {
                uploadCallback?.onReceiveValue(mediaUri)
                uploadCallback = null
            }
        }
        if (requestCode == 4504) {
            // The returned Uri becomes the crop input.
            cameraUri = data?.data
            if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                startCrop()
            } else {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
                uploadCallbackArray?.onReceiveValue(null)
                uploadCallbackArray = null
            }
        }
        // The capture wrote to cameraUri through EXTRA_OUTPUT, so RESULT_OK alone is enough to
        // crop; data is not read.
        if (requestCode == 4487) {
            if (resultCode == Activity.RESULT_OK) {
                startCrop()
            } else {
                if (uploadCallback != null) {
                    uploadCallback?.onReceiveValue(null)
                }
                uploadCallback = null
                if (uploadCallbackArray != null) {
                    uploadCallbackArray?.onReceiveValue(null)
                }
                uploadCallbackArray = null
            }
        }
    }

    /**
     * The accept type is stored before the asynchronous request so the 199 grant path can reopen
     * the chooser with it.
     */
    private fun checkFileChooserPermission(acceptType: String) {
        pendingAcceptType = acceptType
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            showChooserDialog(acceptType)
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, 199)
        }
    }

    private fun showChooserDialog(acceptType: String) {
        // Video types go straight to the recorder with quality 1 and a 10 second limit, returning
        // under 4503; anything else shows the picture dialog.
        if (acceptType.contains("video")) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
            startActivityForResult(intent, 4503)
        } else {
            // The dialog is created once and reused, while its listeners are set again on every
            // show.
            if (picDialog == null) {
                picDialog = SelectPicDialog(this)
            }
            // When the activity is finishing nothing is shown and the pending callback stays set.
            if (isFinishing) {
                return
            }
            picDialog?.show()
            picDialog?.setFromAlbumClickListener(PickImageClickListener2(this))
            picDialog?.setFromCameraClickListener(CameraPermissionClickListener(this))
            picDialog?.setCancelClickListener(WebCallbackClearClickListener(this))
        }
    }

    /**
     * Creates a new file and gives the camera its Uri as EXTRA_OUTPUT; from API 24 a FileProvider
     * content Uri is used because file Uris cannot be shared with other apps, and the authority
     * must match the app's declared provider.
     */
    internal fun launchCamera() {
        val cropPhotoFile = ImageFileFactory().newCropFile()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, "net.zalrodor.zenvivel.fileprovider", cropPhotoFile)
        } else {
            cameraUri = Uri.fromFile(cropPhotoFile)
        }
        val pickIntent = Intent()
        // 如果大于等于7.0使用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        pickIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
        pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        startActivityForResult(pickIntent, 4487)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A negative index means every requested permission was granted; otherwise the index picks
        // the message.
        val permissionIndex = PermissionUtils.getFirstUngrantedIndex(AppContext.getContext(), permissions, grantResults)
        if (requestCode == 199) {
            if (permissionIndex < 0) {
                showChooserDialog(pendingAcceptType)
            } else {
                // Denial ends the upload: both callbacks receive null so the page's file input is
                // released.
                val toast = Toast.makeText(this@KWebActivity, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                toast.show()
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
                uploadCallbackArray?.onReceiveValue(null)
                uploadCallbackArray = null
            }
        } else if (requestCode == cameraRequestCode) {
            if (permissionIndex < 0) {
                launchCamera()
            } else if (permissionIndex == 0) {
                val toast = Toast.makeText(this@KWebActivity, "请在设置中打开拍照权限", Toast.LENGTH_SHORT)
                toast.show()
            } else {
                val toast = Toast.makeText(this@KWebActivity, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Sends cameraUri to a crop activity at a 3:2 aspect, writing a JPEG named after the current
     * milliseconds in the external storage root; the result returns as 4505, where photoFile is
     * the fallback Uri.
     */
    private fun startCrop() {
        val exportFolder = Environment.getExternalStorageDirectory().toString()
        val exportFileName = System.currentTimeMillis().toString() + ".jpg"
        photoPath = exportFolder + "/" + exportFileName
        photoFile = File(photoPath!!)
        val photoUri = Uri.fromFile(photoFile)

        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(cameraUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 3)
        intent.putExtra("aspectY", 2)
        intent.putExtra("scale", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection
        startActivityForResult(intent, 4505)
    }

    /**
     * 长按事件处理
     * */
    internal fun handleLongPress() {
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            val webView = findViewById<ProgressWebview2>(R.id.web_view)
            val result = webView.getHitTestResult()
            if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
                    result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                var extra = result.extra
                if (!TextUtils.isEmpty(extra))
                    showSaveImageDialog(extra)
            }
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, 299)
        }
    }


    /**
     * Called from onSuccess before the H5 screen opens, so the extension settings are in place
     * when that flow starts; the values come from AppConfig plus fixed channel settings, and both
     * detection flags are switched on.
     */
    private fun configureFaceSdk() {
        val extensionConfig = ExtensionConfig()
        extensionConfig.setApplication(this.getApplication())
        extensionConfig.setFaceSDK_appSecretS(AppConfig.sealedData)
        extensionConfig.setFaceSDK_safeConsoleAddr(AppConfig.defaultValue)
        extensionConfig.setFaceSDK_chnlId("YOUR_FACE_SDK_CHANNEL_ID") // 渠道ID
        extensionConfig.setFaceSDK_chnlTxnCd("FACE-HBFH")
        extensionConfig.setFaceSDK_isDeteExepInfo(true)
        extensionConfig.setFaceSDK_isDetectFailReg(true)
        CCBSDK.configureExtendFuncParam(extensionConfig)
    }

}
