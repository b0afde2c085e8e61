/*
 * Runs the phone-number and SMS-code login screen: initData styles the status bar and builds the
 * countdown timer, text watchers and the privacy dialog, while initListeners creates the agreement
 * dialog and attaches click listeners, each built on this activity, to the views generated from
 * activity_ejy_login. Fields are internal so those listener classes can read and change the shared
 * state here. requestSmsCode sends the code request by one of two routes, chosen by the stored
 * "newHome" value. onRequestPermissionsResult, for request code 4353, works out a device serial
 * and then calls requestSmsCode.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.AlertDialog
import android.widget.CheckBox
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_ejy_login.*
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BaseActivity
import net.zalrodor.zenvivel.model.SmsBean
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.CountDownHelper
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.widget.dialog.AccountPwdLoginProtocolDialog as AgreementDialog
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class KLoginActivity : BaseActivity() {

    /**
     * Built in initDialogsAndListeners and cancelled in onDestroy; stays null until
     * initDialogsAndListeners runs.
     */
    internal var countDownTimer: CountDownHelper? = null

    internal var agreeCheckBox: CheckBox? = null

    internal var isAgreed: Boolean = false

    internal var protocolDialog: AgreementDialog? = null

    internal var privacyDialog: AlertDialog? = null

    internal var phoneSerial: String = ""

    override val layoutId: Int get() {
        return R.layout.activity_ejy_login
    }

    override fun initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f).init()
        initDialogsAndListeners()
    }

    override fun initListeners() {
        // displayProtocolDialog reads this field and skips showing while it is still null.
        protocolDialog = AgreementDialog(this@KLoginActivity)

        //验证码的点击
        get_code_tv.setOnClickListener(
                CountdownClickListener(this)
        )

        close_img.setOnClickListener(
                BackClickListener2(this)
        )

        login_btn.setOnClickListener(
                LoginClickListener(this)
        )

        is_agree_protocol.setOnClickListener(
                LoginToggleClickListener(this)

        )
        zenvivel_protocol.setOnClickListener(
                UseInfoClickListener(this)
        )
        zenvivel_protocol2.setOnClickListener(
                ServiceAgreementClickListener(this)
        )
        unable_get_sms_code.setOnClickListener(
                InvitedCodeClickListener(this)
        )

    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so finish() is what closes the screen after
        // LoginNavigator.navigateBack runs.
        LoginNavigator.navigateBack(this)
        finish()

    }


    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }

    }

    internal fun refreshLoginButton() {
        // trim only removes outer whitespace, so " 13800000000 " counts as 11 characters, but a
        // number with an inner space does not; both lengths must match exactly, for example 11 and
        // 6, or the button stays disabled.
        login_btn.isEnabled = (phone_number_input.text.toString().trim().length == 11 && sms_code_input.text.toString().trim().length == 6)
    }

    private fun initDialogsAndListeners() {
        // The cast throws ClassCastException if the view with this id is not a CheckBox.
        agreeCheckBox = findViewById(R.id.is_agree_protocol) as CheckBox
        // 60 * 1000 ms in total with a 1000 ms interval.
        countDownTimer = CountDownHelper(60 * 1000, 1000)
        countDownTimer?.setCountDownTimerListener(CountdownListener(this))
        phone_number_input.addTextChangedListener(PhoneTextWatcher(this))
        sms_code_input.addTextChangedListener(LoginCodeTextWatcher(this))
        // Built once and kept; its only button is the positive one.
        privacyDialog = AlertDialog.Builder(this@KLoginActivity)
                .setMessage("你需要同意用户协议和隐私政策，才能继续使用我们的产品和服务。")
                .setPositiveButton("返回", DialogDismissClickListener4)
                .create()
    }

    internal fun displayProtocolDialog() {
        // && binds tighter than ||, so this returns when the dialog exists and is already showing,
        // or whenever the activity is finishing, which avoids stacking a second copy or showing a
        // window on a dying activity.
        if (protocolDialog != null && protocolDialog!!.isShowing || this@KLoginActivity.isFinishing) {
            return
        }
        if (protocolDialog != null) {
            protocolDialog!!.show()
            VdsAgent.showDialog(protocolDialog)
        }

        // The confirm and cancel listeners are attached again on every display, each replacing the
        // previous one.
        val confirmView = protocolDialog?.getConfirmView()
        if (confirmView != null) {
            confirmView.setOnClickListener(LoginClickListener2(this))
        }
        val cancelView = protocolDialog?.getCancelView()
        if (cancelView != null) {
            cancelView.setOnClickListener(
                    LoginClickListener3(this)
            )
        }

    }

    internal fun requestSmsCode(phoneSerial: String) {
        // The code button is disabled before the request is sent.
        get_code_tv.isEnabled = false
        sms_code_input.requestFocus()

        // Send request to get sms code
        /**
         * 判断是否上了新的首页
         */

        val lhome = SpUtils.get(AppContext.getContext(), "newHome", 1)
        // The cast throws ClassCastException if "newHome" was stored as a non-Int; when the key is
        // absent, SpUtils.get is given 1 as its default.
        val home = lhome as Int

        // This branch builds {"phone":…, "phoneSerial":…}, encrypts that JSON and posts it wrapped
        // as {"type": <cipher text>}. Any other value goes through the ApiRequest builder instead.
        if (home == 1) {
            val map = HashMap<String, String>()
            map.put("phone", phone_number_input.text.toString().trim())
            map.put("phoneSerial", phoneSerial)
            val gsonBody = Gson().toJson(map)
            val encodeBody = ResponseDecoder.encrypt(gsonBody)
            val jsonObject = JSONObject()
            jsonObject.put("type", encodeBody)
            Logger.d("加密前body:" + gsonBody)
            Logger.d("加密后body:" + encodeBody)
            val body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString()
            )
            val apiService = NetworkManager.create(ApiService::class.java)
            // The current epoch milliseconds are appended straight onto the URL returned by
            // getRequestUrl, so each request URL differs.
            val call = apiService.postPayload(DynamicUrl.lazyInstance.getRequestUrl(home, "APP_MYPAGE_APPSENDSMS") + System.currentTimeMillis(), body)
            call.enqueue(
                    SmsCodeCallback(this)
            )
        } else {
            val yiApi = ApiRequest.post(this)
            yiApi.path("/oreo/rs/sms/send/v3/ad")
                    .withEncryption()
                    .addParam("phone", phone_number_input.text.toString().trim())
                    .addParam("phoneSerial", phoneSerial)
                    .withTimestamp()
                    .execute(SmsBean::class.java, SmsCodeCallback2(this))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Empty arrays cause an early return that sends no request and does not reach super.
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            return
        }
        if (requestCode == 4353) {
            val index = PermissionUtils.getFirstUngrantedIndex(this@KLoginActivity, permissions, grantResults)
            // A negative index means no ungranted permission was found, so the device UUID is
            // used; otherwise the serial is empty, and the SMS request is still sent.
            val phoneSerial = if (index < 0) {
                // All permission is granted.
                PermissionUtils.getDeviceUuid(this@KLoginActivity)
            } else {
                ""
            }

            requestSmsCode(phoneSerial)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
