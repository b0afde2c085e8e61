/*
 * Runs the login and SMS verification requests through LoginRepoImpl on a UI coroutine, showing a
 * loading view while each request runs. Results reach the UI through three LiveData fields: login
 * outcomes in loginSuccess, verification-code outcomes in loginSuccessCode, and the SMS signature
 * in smsSignDto. A successful login writes the phone, token, user id and login flag to both
 * StoreUtils and SPreUtil. A failed or thrown login clears those same four keys in both stores, so
 * the two stores agree. An optional ComponentCallbackHandling also receives a JSON result.
 */
package fenlera.login.module.http

import android.content.Context

import androidx.lifecycle.MutableLiveData

import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.login.module.model.LoginDto
import fenlera.login.module.model.LoginStatusDto
import fenlera.login.module.model.SmsSignDto
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJsonUtil

import com.jeremyliao.liveeventbus.LiveEventBus

class LoginViewModel : BaseAppViewModel() {
    /**
     * Carries both outcomes: code 200 on success, the server code on failure, or 500 when an
     * exception is caught.
     */
    val loginSuccess = MutableLiveData<LoginDto>()
    val loginSuccessCode = MutableLiveData<LoginStatusDto>()
    val smsSignDto = MutableLiveData<SmsSignDto>()
    /**
     * Created on the first request, not when the view model is built.
     */
    private val repo by lazy { LoginRepoImpl() }
    /**
     * All three credentials default to empty, so callers pass only the ones they use; they go to
     * the repository unchanged.
     */
    fun login(
        context: Context,
        accessToken: String = "",
        mobile: String = "",
        smsCode: String = "", call: ComponentCallbackHandling<String>? = null
    ) {
        launchOnUI {
            showLoadingView(true)
            repo.login(accessToken, mobile, smsCode)
                .onCompletion { showLoadingView(false) }
                .onSuccess {
                    ToastUtils.showToast("登录成功")
                    // Posts two separate event keys so that listeners for either key on
                    // LiveEventBus can react to the login.
                    LiveEventBus.get<String>("index_login_success").post("index_login_success")
                    // 激光推送登录成功
                    LiveEventBus.get<String>("index_login_success_JPUSH").post("index_login_success_JPUSH")
                    // If the response body is null, nothing below runs: no LiveData value, no
                    // stored session and no callback.
                    it?.apply {
                        // Forcing 200 lets observers tell this object apart from the failure
                        // LoginDto, which carries the server code.
                        this.code = 200
                        loginSuccess.value = this

                        // 更新全局登录信息及内存缓存
                        val token = it.token
                        StoreUtils.getInstance().put("phone", it.phone)
                        StoreUtils.getInstance().put("session_key", token)
                        StoreUtils.getInstance().put("user_id", it.userId)
                        StoreUtils.getInstance().put("is_login", true)
                        // Each new login resets the ad flags, so ad state starts fresh for the
                        // session.
                        StoreUtils.getInstance().put("to_day_open_ad", "")
                        StoreUtils.getInstance().put("is_popup_ad", false)
                        // Writes the same values again through SPreUtil, which takes a Context, so
                        // the two stores hold identical session data.
                        SPreUtil.put(context, "phone", it.phone)
                        SPreUtil.put(context, "session_key", token)
                        SPreUtil.put(context, "user_id", it.userId)
                        SPreUtil.put(context, "is_login", true)
                        SPreUtil.put(context, "is_popup_ad", false)
                        SPreUtil.put(context, "to_day_open_ad", "")

                        call?.callback(
                            ComponentResultJsonUtil.toResultJson(
                                200,
                                msg = "登录成功"
                            )
                        )
                    }
                }.onFailure { code, msg ->
                    StoreUtils.getInstance().put("phone", "")
                    StoreUtils.getInstance().put("is_login", false)
                    StoreUtils.getInstance().put("user_id", "")
                    StoreUtils.getInstance().put("session_key", "")
                    SPreUtil.put(context, "phone", "")
                    SPreUtil.put(context, "is_login", false)
                    SPreUtil.put(context, "user_id", "")
                    SPreUtil.put(context, "session_key", "")
                    // A null message falls back to a default text here. The callback below
                    // interpolates msg directly, so code 401 with a null msg gives the callback
                    // the text "null".
                    loginSuccess.value = LoginDto(code, msg ?: "失败异常")
                    call?.callback(
                        ComponentResultJsonUtil.toResultJson(
                            code,
                            msg = "$msg"
                        )
                    )
                }.onCatch {
                    StoreUtils.getInstance().put("phone", "")
                    StoreUtils.getInstance().put("is_login", false)
                    StoreUtils.getInstance().put("user_id", "")
                    StoreUtils.getInstance().put("session_key", "")
                    SPreUtil.put(context, "phone", "")
                    SPreUtil.put(context, "is_login", false)
                    SPreUtil.put(context, "user_id", "")
                    SPreUtil.put(context, "session_key", "")

                    // Any caught exception is reported as code 500 with its errorMsg.
                    loginSuccess.value = LoginDto(500, it.errorMsg)
                    call?.callback(
                        ComponentResultJsonUtil.toResultJson(
                            500,
                            msg = it.errorMsg
                        )
                    )
                }
        }
    }

    fun getNoteForLogin(mobile: String, sign: String) {
        launchOnUI {
            showLoadingView(true)
            repo.getNoteForLogin(mobile)
                .onCompletion { showLoadingView(false) }
                .onSuccess {
                    ToastUtils.showToast("获取验证码成功")
                    // sendSmsV2 posts to the same LiveData, so an observer can't tell which
                    // request produced the value. When an exception is caught, only a toast is
                    // shown and no value is posted.
                    loginSuccessCode.value = LoginStatusDto(200, "获取验证码成功")
                }.onFailure { code, msg ->
                    loginSuccessCode.value = LoginStatusDto(code, msg ?: "")
                }.onCatch { ToastUtils.showToast(it.errorMsg) }
        }
    }

    /**
     * Success publishes the body with code 200. Both failure and exception publish
     * SmsSignDto(500), so observers only need to check the code.
     */
    fun getSmsSign() {
        launchOnUI {
            showLoadingView(true)
            repo.getSmsSign()
                .onCompletion { showLoadingView(false) }
                .onSuccess {
                    it?.apply {
                        this.code = 200
                        smsSignDto.value = this
                    }
                }.onFailure { code, msg ->
                    smsSignDto.value = SmsSignDto(500)
                }.onCatch {
                    smsSignDto.value = SmsSignDto(500)
                    ToastUtils.showToast(it.errorMsg)
                }
        }
    }

    /**
     * Reports results exactly as getNoteForLogin does, but also sends the sign to the repository.
     */
    fun sendSmsV2(mobile: String, sign: String) {
        launchOnUI {
            showLoadingView(true)
            repo.sendSmsV2(mobile, sign)
                .onCompletion { showLoadingView(false) }
                .onSuccess {
                    ToastUtils.showToast("获取验证码成功")
                    loginSuccessCode.value = LoginStatusDto(200, "获取验证码成功")
                }.onFailure { code, msg ->
                    loginSuccessCode.value = LoginStatusDto(code, msg ?: "")
                }.onCatch { ToastUtils.showToast(it.errorMsg) }
        }
    }
}
