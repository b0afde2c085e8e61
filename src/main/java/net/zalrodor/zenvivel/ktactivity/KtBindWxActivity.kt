/*
 * Lets a signed-in user bind or change the WeChat account linked to their profile. A button tap
 * starts a WeChat authorization request. The code that comes back arrives in a broadcast, and the
 * receiver passes it to WeChatLogin. The companion's static methods let callback classes run the
 * next steps in order: query the account state, confirm if needed, post the update, then save and
 * show the new name and avatar. The WeChat ids and nickname are kept in fields so that later
 * requests can read them.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.CheckAccountStateBean
import net.zalrodor.zenvivel.model.UpdateAccountBean
import net.zalrodor.zenvivel.model.WeiXinInfoI
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.WeChatLogin
import net.zalrodor.zenvivel.utils.image.ImageLoader2 as ImageLoaderHelper
import net.zalrodor.zenvivel.widget.ProgressDialogs
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * Implements View.OnClickListener itself, so the change button's clicks come to onClick.
 */
class KtBindWxActivity : AppCompatActivity(), View.OnClickListener {
    private var waitDialog: Dialog? = null
    private var bindDialog: Dialog? = null
    private var context: Context? = null
    private var receiver: BroadcastReceiver? = null
    private var userInfo: AppUtils? = null
    /**
     * Set from outside through setOpenId. queryAccountState puts it in the request path, and
     * updateWxBinding sends it in WeiXinInfoI.
     */
    private var openId: String? = null
    private var unionId: String? = null
    /**
     * Sent only inside WeiXinInfoI together with unionId and openId. The screen's label instead
     * reads the name passed to refreshWxView.
     */
    private var nickname: String? = null
    private var prefs: AppPreferences? = null
    private var queryDialog: Dialog? = null

    fun getContext(): Context? = context

    fun getWaitDialog(): Dialog? = waitDialog

    fun getUnionId(): String? = unionId

    fun getOpenId(): String? = openId

    fun setContext(value: Context?) {
        context = value
    }

    fun setNickname(value: String?) {
        nickname = value
    }

    fun setUnionId(value: String?) {
        unionId = value
    }

    fun setOpenId(value: String?) {
        openId = value
    }

    // Entry points used by the request and dialog callbacks
    companion object {
        /**
         * These wrappers give outside classes, such as the request and dialog callbacks, access to
         * private steps of this activity.
         */
        @JvmStatic
        fun startQueryAccount(activity: KtBindWxActivity) {
            activity.queryAccountState()
        }

        @JvmStatic
        fun startUpdateBinding(activity: KtBindWxActivity) {
            activity.updateWxBinding()
        }

        @JvmStatic
        fun promptUnbind(activity: KtBindWxActivity, message: String?) {
            activity.confirmUnbind(message)
        }

        @JvmStatic
        fun saveWxInfoStatic(activity: KtBindWxActivity, id: String?, name: String?, headImgUrl: String?) {
            activity.saveWxInfo(id, name, headImgUrl)
        }

        @JvmStatic
        fun refreshWxViewStatic(activity: KtBindWxActivity, name: String?, headImgUrl: String?) {
            activity.refreshWxView(name, headImgUrl)
        }
    }


    /**
     * The path segments are added in order, so the request path ends with "1" and then openId.
     * setDialog receives the loading dialog so the request can manage it while the call runs.
     */
    private fun queryAccountState() {
        queryDialog = ProgressDialogs
            .createLoadingDialog(this, "正在查询账户信息", true, EmptyCancelListener())
        queryDialog?.let {
            it.show()
            VdsAgent.showDialog(it)
        }

        // The result is parsed as CheckAccountStateBean and given to CheckAccountCallback with
        // this activity.
        ApiRequest.get(this)
            .path("/oreo/rs/check_account/v1")
            .setDialog(queryDialog, true)
            .withSession()
            .withTimestamp()
            .addPathSegment(1.toString())
            .addPathSegment(openId)
            .execute(CheckAccountStateBean::class.java, CheckAccountCallback(this))
    }

    /**
     * Uses the same cancelable loading-dialog pattern as queryAccountState, but with a no-op
     * cancel listener.
     */
    private fun updateWxBinding() {
        bindDialog = ProgressDialogs
            .createLoadingDialog(this, "正在更换绑定微信号", true, NoOpCancelListener())
        bindDialog?.let {
            it.show()
            VdsAgent.showDialog(it)
        }

        val info = userInfo
        // userPhoneUpd 0 and wxUnionIDUpd 1 mark only the WeChat fields as changed. The phone,
        // user id and version are read from userInfo, and each is null if userInfo is unset.
        ApiRequest.post(this)
            .path("/oreo/rs/user/account/update/v1")
            .withSession()
            .withTimestamp()
            .setDialog(bindDialog, true)
            .addParam("userPhone", info?.getPhone())
            .addParam("userPhoneUpd", 0)
            .addParam("weiXinInfoI", WeiXinInfoI(unionId, nickname, openId))
            .addParam("wxUnionIDUpd", 1)
            .addParam("userId", info?.getUserId())
            .addParam("versionId", info?.getVersionId())
            .addParam("osType", 2)
            .execute(UpdateAccountBean::class.java, BindWxUpdateCallback(this))
    }

    /**
     * A null or empty message skips confirmation and posts the update right away. Any other text
     * is shown for the user to confirm, and only the positive button continues, through
     * BindWxClickListener.
     */
    private fun confirmUnbind(message: String?) {
        if (TextUtils.isEmpty(message)) {
            updateWxBinding()
        } else {
            val dialog = ConfirmDialog(this, false)
            dialog.setMessage(message)
            dialog.setNegativeText("取消")
            dialog.setPositiveText("确定")
            dialog.setOnNegativeBtnClickListener(DismissDialogClickListener2(dialog))
            dialog.setOnPositiveBtnClickListener(BindWxClickListener(this, dialog))
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }

    /**
     * An inner class so it can set this activity's waitDialog directly.
     */
    inner class BindWxReceiver : BroadcastReceiver() {
        val activity: KtBindWxActivity get() = this@KtBindWxActivity

        override fun onReceive(context: Context?, intent: Intent?)
        {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            // A new loading dialog is created on every broadcast. It is shown only if the activity
            // is not finishing and the dialog is not already showing.
            waitDialog = ProgressDialogs.createLoadingDialog(context, getResources().getString(R.string.wx_binding), true, null)
            waitDialog?.setCanceledOnTouchOutside(false)
            if (!this@KtBindWxActivity.isFinishing() && this@KtBindWxActivity.waitDialog != null && !this@KtBindWxActivity.waitDialog!!.isShowing()) {
                waitDialog?.let {
                    it.show()
                    VdsAgent.showDialog(it)
                }
            }

            // This is null if the intent is null or lacks the extra. The value is passed on to
            // login unchanged.
            val code = intent?.getStringExtra("weixin_response_code")
            WeChatLogin().login(code, BindWxCallback(this))
        }
    }

    fun getUserInfo(): AppUtils? {
        return userInfo
    }

    fun getPrefs(): AppPreferences? {
        return prefs
    }

    fun getQueryDialog(): Dialog? {
        return queryDialog
    }

    fun getNickname(): String? {
        return nickname
    }

    fun getReceiver(): BroadcastReceiver? {
        return receiver
    }

    fun setWaitDialog(value: Dialog?) {
        waitDialog = value
    }

    fun setReceiver(value: BroadcastReceiver?) {
        receiver = value
    }

    fun setUserInfo(value: AppUtils?) {
        userInfo = value
    }

    fun setPrefs(value: AppPreferences?) {
        prefs = value
    }

    fun setQueryDialog(value: Dialog?) {
        queryDialog = value
    }

    /**
     * setContentView must run before any findViewById. userInfo and prefs are created before
     * refreshWxView, which reads the stored name and avatar.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_bind_wx)
        context = this
        userInfo = AppUtils(this)
        prefs = AppPreferences(this)
        (this.findViewById(R.id.change_wx_btn) as Button).setOnClickListener(this)
        this.refreshWxView(prefs?.getStringOrNull("account_name"), prefs?.getStringOrNull("account_head_img"))
        val bindReceiver = BindWxReceiver()
        receiver = bindReceiver
        val filter = IntentFilter()
        filter.addAction("net.zalrodor.zenvivel.BIND_WX")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(bindReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Unregisters the receiver registered in onCreate. The null check covers the case where it was
     * never assigned.
     */
    protected override fun onDestroy()
    {
        super.onDestroy()
        val current = this.receiver
        if (current != null) {
            this.unregisterReceiver(current)
        }

    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        when (v?.id) {
            R.id.change_wx_btn -> {
                // If WeChat is not installed, the user sees a toast and no request is sent.
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
                if (!api.isWXAppInstalled) {
                    val toast = Toast.makeText(this, R.string.not_install_wx, Toast.LENGTH_LONG)
                    toast.show()
                    VdsAgent.showToast(toast)
                } else {
                    this.sendAuthRequest(api)
                }
            }
            else -> {}
        }

    }

    /**
     * registerApp runs before sendReq with the same app id used in createWXAPI. The
     * "snsapi_userinfo" scope asks for profile access, and state and transaction are both set to
     * "bind_weixin".
     */
    private fun sendAuthRequest(api: IWXAPI) {
        api.registerApp("YOUR_WX_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "bind_weixin"
        req.transaction = "bind_weixin"
        api.sendReq(req)
    }

    /**
     * A non-empty name switches the screen to bound mode: avatar, visible label, trimmed name and
     * change-button text. For example, " Ann " is displayed as "Ann". A null or empty name hides
     * the label and shows the no-WeChat text and the bind-button text.
     */
    private fun refreshWxView(name: String?, headImgUrl: String?) {
        if (!TextUtils.isEmpty(name)) {
            // headImgUrl is passed through as given, even when it is null or empty.
            ImageLoaderHelper.getInstance().loadImage(this, headImgUrl, this.findViewById(R.id.head_icon) as ImageView?)
            val label = this.findViewById(R.id.label_for_wx) as TextView
            label.setVisibility(View.VISIBLE)
            val number = this.findViewById(R.id.wx_number) as TextView
            number.setText(name?.trim())
            val button = this.findViewById(R.id.change_wx_btn) as Button
            button.setText(this.resources.getString(R.string.change_wx_btn_text))
        } else {
            val label = this.findViewById(R.id.label_for_wx) as TextView
            label.visibility = View.GONE
            val number = this.findViewById(R.id.wx_number) as TextView
            number.text = this.resources.getString(R.string.no_wx_text)
            val button = this.findViewById(R.id.change_wx_btn) as Button
            button.text = this.resources.getString(R.string.bind_wx_btn_text)
        }

    }

    /**
     * Writes only non-empty values, so an empty name or URL keeps the previously stored one. The
     * keys match those read in onCreate, so the view is restored on the next launch. apply()
     * commits asynchronously, and nothing is written if prefs is null.
     */
    private fun saveWxInfo(id: String?, name: String?, headImgUrl: String?) {
        val editor: SharedPreferences.Editor? = this.prefs?.edit()
        if (!TextUtils.isEmpty(name) && editor != null) {
            editor.putString("account_name", name?.trim())
        }
        if (!TextUtils.isEmpty(headImgUrl) && editor != null) {
            editor.putString("account_head_img", headImgUrl)
        }

        editor?.apply()
    }
}
