/*
 * Base screen for the app's activities. onCreate sets the layout from layoutId, applies
 * ImmersionBar, then calls the subclass's initData and initListeners in that order. The class
 * holds a progress dialog that is created lazily for showLoading/hideLoading, and a login dialog.
 * It also holds a one-key login helper, which is prepared on each resume of KMainActivity while
 * logged out and later asked for a token by requestLoginToken. toLogin builds the login parameters
 * and sends them either encrypted or plain, depending on the "newHome" preference. onLoginSuccess
 * stores the user fields, posts EventBus events and may navigate. There is also an id-keyed view
 * cache and wrappers for two custom keyboard helpers.
 */
package net.zalrodor.zenvivel.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.gyf.immersionbar.ImmersionBar
import com.meituan.android.walle.WalleChannelReader
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import de.greenrobot.event.EventBus
import kotlin.jvm.internal.Ref
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig2
import net.zalrodor.zenvivel.inputmethod.AltKeyboardHelper
import net.zalrodor.zenvivel.inputmethod.BaseKeyboardHelper
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.model.LoginBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.net.ApiClient as RequestParams
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.DeviceUtils
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.widget.ProgressDialogs
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 基础Activity类
 */
abstract class BaseActivity : AppCompatActivity(), JsBridgeCallback {
    /**
     * Created on the first showLoading and then reused; onDestroy dismisses it and sets it to
     * null, so a showLoading after that builds a new dialog.
     */
    open var progressDialog: Dialog? = null
    /**
     * Every show/hide wrapper calls setup with the passed EditText before showing or hiding, so
     * one helper serves whichever field was given last.
     */
    open var keyboardHelper = AltKeyboardHelper()
    open var numberKeyboardHelper = BaseKeyboardHelper()
    /**
     * 裸露区高度
     */
    open var statusBarHeight: Int = 0
    /**
     * 标签
     */
    open var tag: String = this::class.java.simpleName
    /**
     * Lazily created map from view id to the view first returned by findViewById; entries stay
     * until clearViewCache, so a view replaced in the layout is still served from the map.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * 回调
     */
    open var tokenListener: TokenResultListener? = null
    /**
     * 登录
     */
    open var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Created on resume while logged out with "授权中" and replaced in toLogin by a "登录中" dialog;
     * onLoginSuccess dismisses it unless the activity is finishing.
     */
    open var loginDialog: Dialog? = null
    // 是否显示软键盘
    open var isKeyboardVisible = false
    /**
     * Set by requestLoginToken and sent with the "refresh_list" and "switch_tab" events in
     * onLoginSuccess; stays 0 if no token was requested.
     */
    open var loginType = 0
    /**
     * 一键登录预取号成功（登录时走一键登录）
     */
    var isOneKeyAuth = false

    /**
     * 布局id
     *
     * @return 布局id
     */
    abstract val layoutId: Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化事件
     */
    abstract fun initListeners()

    override fun hideLoading() {
        dismissProgressDialog()
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            // cancel() runs the dialog's cancel listener before dismissing. The dialog object is
            // kept, so showLoading reuses it.
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
        }
    }

    open fun onPageReady() {

    }

    override fun showDefaultLoading() {
        // An empty message makes showLoading fall back to "加载中", so this shows the progress dialog.
        showLoading("")
    }

    /**
     * On API 28 and later, lets the window draw into the short edges of a display cutout, then
     * sets the height of the view with id status_bar_view to the status bar height so that the
     * view takes up the bar's space; any exception here is caught and ignored.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
                statusBarHeight = AppUtils.getStatusBarHeight(this)
                if (statusBarHeight != 0) {
                    val statusBarInsetsParam = findCachedView(R.id.status_bar_view).layoutParams
                    statusBarInsetsParam.height = statusBarHeight
                    findCachedView(R.id.status_bar_view).layoutParams = statusBarInsetsParam
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * setContentView runs before initData and initListeners, so subclasses can look up views in
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // 设置状态栏
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .keyboardEnable(true)
                .init()
        initData()
        initListeners()
        val bar = this.supportActionBar //标签栏隐藏
        bar?.hide()
    }

    /**
     * authHelper.onDestroy is called only on KMainActivity or when logged in; loginDialog is
     * dismissed but keeps its reference, while progressDialog is set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (loginDialog != null && loginDialog!!.isShowing) {
            loginDialog!!.dismiss()
        }
        if (this is KMainActivity || LoginStateUtils.isLoggedIn(this)) {
            authHelper?.onDestroy()
        }
        progressDialog = null
    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        JPushInterface.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        JPushInterface.onResume(this)
        MobclickAgent.onResume(this)
        if (!LoginStateUtils.isLoggedIn(this)) {
            // The "授权中" dialog is built once per activity instance; later resumes keep the
            // existing one.
            if (loginDialog == null) {
                loginDialog = ProgressDialogs.createDimmedLoadingDialog(this, "授权中", false, null)
            }
            if (this is KMainActivity) {
                // One-key login is prepared only on KMainActivity, and again on every resume
                // while logged out.
                requestSwitchOpen()
            }
        }
    }

    /**
     * 一键登录
     */
    private fun requestSwitchOpen() {
        // A new listener is made on every call, but it reaches getInstance only when authHelper is
        // still null.
        tokenListener = OneKeyLoginListener(this)
        // 1.获取一键登录实例
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
        }
        // 2.设置debug模式的开关
        authHelper?.setDebugMode(ServerConfig2.getEnvironment() != 0)

        // 3.设置主题界面
        authHelper?.run {
            // Both privacy links are built from the current server baseUrl, so they follow
            // whichever environment ServerConfig2 selects.
            setAuthUIConfig(AuthUIConfig.Builder()
                    .setAppPrivacyOne("隐私权政策", ServerConfig2.getInstance().baseUrl + "/pages/newInvited/useInfo.html")
                    .setAppPrivacyTwo("易加油服务协议", ServerConfig2.getInstance().baseUrl + "/pages/newInvited/service_agreement.html")
                    .setNavText("")// 标题1、2、3个都好隐藏
                    .setNavColor(Color.TRANSPARENT)
                    .setPrivacyState(true)
                    .setLogoImgPath("logo")
                    .setLogBtnBackgroundPath("button_bg")
                    .setLogBtnText("本机号码一键登录")
                    .setNavReturnImgPath("x")
                    .setSwitchClicker(LoginRedirectClickListener(this@BaseActivity))
                    .create())
        }
        // 5.预获取登录凭证
        authHelper?.preLogin(5, PreLoginListener(this))
    }

    /**
     * 一键登录，获取用户凭证
     * */
    fun requestLoginToken(type: Int) {
        // loginType is stored before the request so onLoginSuccess can tag its events with it;
        // 5000 is passed as the timeout, and nothing happens while authHelper is null, as it is
        // until requestSwitchOpen has run.
        loginType = type
        authHelper?.getLoginToken(5000)
    }

    fun showKeyboard(act: Activity, ctx: Context, edit: EditText, type: Int, maxno: Int) {
        keyboardHelper.setup(act, ctx, edit, type, maxno)
        keyboardHelper.show()
    }

    fun showNumberKeyboard(act: Activity, ctx: Context, edit: EditText, type: Int, maxno: Int) {
        numberKeyboardHelper.setup(act, ctx, edit, type, maxno)
        numberKeyboardHelper.show()
    }

    /**
     * An empty message becomes "加载中". The text is used only when the dialog is created, so
     * showLoading("保存中") followed by hideLoading and showLoading("") shows the dialog built with
     * "保存中".
     */
    override fun showLoading(msg: String) {
        var text = msg
        if (TextUtils.isEmpty(text)) {
            text = "加载中"
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createUploadDialog(this, text, false, DismissOnCancelListenerB, Handler())
        }
        // Returns when the activity is finishing, when the factory gave no dialog, or (next check)
        // when it is already showing, so repeated calls never stack dialogs.
        if (isFinishing || progressDialog == null) {
            return
        }
        if (progressDialog!!.isShowing) {
            return
        } else {
            progressDialog!!.show()
            VdsAgent.showDialog(progressDialog)
        }
    }

    fun hideNumberKeyboard(act: Activity, ctx: Context, edit: EditText, type: Int, maxno: Int) {
        numberKeyboardHelper.setup(act, ctx, edit, type, maxno)
        numberKeyboardHelper.hide()
    }

    /**
     * Shows a short toast and reports it to VdsAgent.
     */
    override fun showToast(iType: String) {
        val toast = Toast.makeText(this, iType, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     * A non-empty token selects one-key login and is sent as accessToken; otherwise phone and
     * smsCode are sent as userPhone and verifyNumber. Any login dialog already showing is
     * replaced.
     */
    fun toLogin(token: String, phone: String, smsCode: String, isClickSale: Boolean = false, userPhoneSerial: String = "") {
        if (loginDialog != null && loginDialog!!.isShowing) {
            loginDialog!!.dismiss()
        }
        loginDialog = ProgressDialogs.createDimmedLoadingDialog(this, "登录中", false, null)
        if (loginDialog != null && !loginDialog!!.isShowing) {
            loginDialog?.show()
            VdsAgent.showDialog(loginDialog)
            val params: HashMap<String, String> = HashMap()
            if (!TextUtils.isEmpty(token)) {
                params["accessToken"] = token
            } else {
                params["userPhone"] = phone
                params["verifyNumber"] = smsCode
            }
            // The stored coordinates are added only when they are non-empty, so a device with no
            // saved location sends neither key.
            val latitude = SpUtils.get(this, "latitude", "") as String
            val longitude = SpUtils.get(this, "longitude", "") as String
            if (!TextUtils.isEmpty(latitude)) {
                params["latitude"] = latitude
            }
            if (!TextUtils.isEmpty(longitude)) {
                params["longitude"] = longitude
            }
            params["osType"] = 2.toString()
            val utils = AppUtils(this@BaseActivity)
            params["version"] = utils.versionName
            params["apName"] = "易加油APP"
            params["machineNo"] = DeviceUtils.getModel()
            // The channel is read from the installed package with Walle and added only when it is
            // present.
            val channel = WalleChannelReader.getChannel(AppContext.getInstance())
            if (!TextUtils.isEmpty(channel)) {
                params["sourceChannel"] = channel.toString()
            }
            params["loginType"] = "BY_PHONE"
            // The argument only acts as a switch: a non-empty value sends the device id from
            // PermissionUtils.getDeviceUuid, and an empty value sends "".
            if (!TextUtils.isEmpty(userPhoneSerial)) {
                params["userPhoneSerial"] = PermissionUtils.getDeviceUuid(this)
            } else {
                params["userPhoneSerial"] = ""
            }
            val baseParam = RequestParams.buildCommonParams(params)
            // The "newHome" preference (default 1) picks the path: 1 sends an encrypted body to a
            // URL from DynamicUrl, and any other value posts the plain parameters to a fixed path.
            val switchHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
            if (switchHome == 1) {
                // 明文请求体，回调中仍会用到
                val body = Ref.ObjectRef<String?>()
                body.element = Gson().toJson(baseParam)
                val encryptedBody = ResponseDecoder.encrypt(body.element)
                val jsonObject = JSONObject()
                // The encrypted string is sent as the value of the "type" key of a JSON object,
                // not as the raw body.
                jsonObject.put("type", encryptedBody)
                Logger.d("加密后body:$encryptedBody")
                val bodyRequest: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
                val call = NetworkManager.createService(
                        ApiService::class.java).postRawString(DynamicUrl.instance
                        .getRequestUrl(switchHome, "APP_MYPAGE_APPLOGIN"), bodyRequest)
                call.enqueue(LoginResponseCallback(this, body, isClickSale))
            } else {
                // Plain path: the parameters go unencrypted, and the response is parsed into
                // LoginBean for LoginCallback.
                val builder = ApiClient.getInstance().sendRequest(
                        this@BaseActivity, "/oreo/rs/login/app/v1/", baseParam, LoginBean::class.java, LoginCallback(this, isClickSale))
                builder.start()
            }
        }
    }

    fun hideKeyboard(act: Activity, ctx: Context, edit: EditText, type: Int, maxno: Int) {
        keyboardHelper.setup(act, ctx, edit, type, maxno)
        keyboardHelper.hide()
    }

    /**
     * Requires data.data to be non-null. The preference values are applied in one edit, while
     * session_key is written through SpUtils and only when present. If the "single_login" flag is
     * set, the method opens KMainActivity in a new task, clears the flag and returns without
     * finishing; otherwise it finishes only when isClickSale is true.
     */
    fun onLoginSuccess(data: LoginBean, isClickSale: Boolean) {
        if (!isFinishing) {
            loginDialog?.dismiss()
        }
        val edit = AppPreferences(this).edit()
        edit.putInt("is_login", 1)
        edit.putInt("cartype", data.data!!.idType)
        edit.putInt("user_id", Integer.valueOf(data.data!!.userId))
        edit.putString("phone", data.data!!.phoneName)
        if (data.data!!.sessionKey != null) {
            SpUtils.put(this, "session_key", data.data!!.sessionKey)
        }
        edit.apply()
        EventBus.getDefault().post(OptionItem("reloadDetail"))
        EventBus.getDefault().post(OptionItem("refresh_list", loginType))
        EventBus.getDefault().post(OptionItem("switch_tab", loginType))
        val isSingleLogin = SpUtils.get(this, "single_login", false) as Boolean
        if (isSingleLogin) {//一键登录成功，需要跳转到主页面
            val intent = Intent(this, KMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            SpUtils.put(this, "single_login", false)//登录成功，字段记录，清除掉
            return
        }
        if (isClickSale) {
            finish()
        }
    }

    /**
     * The first call for an id goes to findViewById and stores the result; later calls for that id
     * return the stored view without searching the hierarchy again.
     */
    open fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var itemView = viewCache!![viewId]
        if (itemView == null) {
            itemView = findViewById(viewId)
            viewCache!![viewId] = itemView
        }
        return itemView
    }

    /** The one-key login number could (true) or could not (false) be fetched ahead (kept in isOneKeyAuth); a failure is logged. */
    fun handlePreLoginResult(success: Boolean) {
        isOneKeyAuth = success
        if (!success) Logger.d("一键登录预取号失败")
    }

    /**
     * 已登录时 LoginNavigator.requireLogin 回调，requestCode 为调用方传入的值；默认不处理
     */
    open fun onLoggedIn(requestCode: Int) {}

    /**
     * Call this after the content is rebuilt, so that the next findCachedView looks the views up
     * again.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Hides the soft keyboard that is showing. On API 10 and below it sets inputType to TYPE_NULL.
     * On newer versions it keeps the window's keyboard hidden and calls
     * setShowSoftInputOnFocus(false) by reflection, so that focusing the field does not raise the
     * system keyboard. A reflection failure is only logged under tag.
     */
    fun hideSoftInput(editText: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.inputType = InputType.TYPE_NULL
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            try {
                val setShowSoftInputOnFocus = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                setShowSoftInputOnFocus.isAccessible = true
                setShowSoftInputOnFocus.invoke(editText, false)
            } catch (e: Exception) {
                Log.i(tag, e.toString())
            }

        }
    }
}
