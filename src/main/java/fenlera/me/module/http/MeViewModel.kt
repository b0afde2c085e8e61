/*
 * Backs the user-profile screens: each public method starts one request on MeRepoImpl inside
 * launchOnUI and attaches onCompletion, onSuccess, onFailure and onCatch callbacks to its result.
 * Most methods show the loading view before the request and attach an onCompletion callback, some
 * of which call showLoadingView(false) directly; getCommCode and getVersionInfo show no loading
 * view. Results reach the UI through the MutableLiveData fields, written either inline or by the
 * handler objects and helper calls that the callbacks delegate to. loginInfoEPlus runs two
 * requests in one block and publishes the shared infoPlusDto once both have returned, and
 * updateUserInfo calls it again after a successful update.
 */
package fenlera.me.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.AppUtils
import fenlera.me.module.model.CodeMapsDto
import fenlera.me.module.model.CollectItemDto
import fenlera.me.module.model.InfoPlusDto
import fenlera.me.module.model.LogoutDto
import fenlera.me.module.model.SmsSignDto
import fenlera.me.module.model.UpMobileDto
import fenlera.me.module.model.UserInfoDto
import fenlera.me.module.model.VersionUpgradeDto

/**
 * Holds one repository and the LiveData outputs shared by every request method; each call launches
 * its own launchOnUI block, so repeated calls write the same fields and the last value written is
 * what observers keep.
 */
class MeViewModel : BaseAppViewModel() {

    /**
     * Created on first access, so a view model whose methods are never called never builds the
     * repository.
     */
    val repo by lazy { MeRepoImpl() }
    /**
     * One instance is reused for every loginInfoEPlus call, so infoPlus observers get the same
     * object each time, with only info and plus changed.
     */
    val infoPlusDto = InfoPlusDto()
    /**
     * Receives infoPlusDto itself at the end of every loginInfoEPlus block, after both user
     * requests have returned, whatever their outcome.
     */
    val infoPlus = MutableLiveData<InfoPlusDto>()
    val logoutDto = MutableLiveData<Boolean>()
    /**
     * Written by getCouponRelatedStations with the page on success and null on failure or
     * exception, so observers must accept null.
     */
    val collectItemDto = MutableLiveData<CollectItemDto>()
    /**
     * Set by loginInfoEPlus to the user info on success and to null on failure or exception.
     */
    val loginInfoDto = MutableLiveData<UserInfoDto>()
    val codeMapsDto = MutableLiveData<CodeMapsDto>()
    val writeOff = MutableLiveData<LogoutDto>()
    val collectOilStation = MutableLiveData<String>()
    val updateAvatar = MutableLiveData<String>()
    val upMobile = MutableLiveData<UpMobileDto>()
    val versionUpgradeDto = MutableLiveData<VersionUpgradeDto>()
    val smsSignDto = MutableLiveData<SmsSignDto>()

    /**
     * 收藏加油站
     * @param stationId String 加油站id
     * @param collectStatus String 收藏状态
     */
    fun collectOilStation(stationId: String, collectStatus: String) {
        launchOnUI {
            showLoadingView(true)
            // Each callback builds a new handler object around this view model and invokes it at
            // once, so no handler state carries over between calls.
            repo.collectOilStation(stationId, collectStatus)
                .onCompletion { CollectOilStationHideLoading(this@MeViewModel)() }
                .onSuccess { CollectOilStationSetter(this@MeViewModel)(it) }
                .onFailure { code, msg -> CollectOilStationCodeSetter(this@MeViewModel)(code, msg) }
                .onCatch { CollectOilStationErrorHandler(this@MeViewModel)(it) }
        }
    }

    /**
     * 公共代码表获取
     * @param codeKeyList MutableList<String> 代码组
     */
    fun getCommCode(codeKeyList: MutableList<String>) {
        // No loading view is shown for this request, so it can run in the background without
        // blocking the screen.
        launchOnUI {
            repo.getCommCode(codeKeyList)
                .onSuccess { CommCodeSuccessHandler(this@MeViewModel)(it) }
                .onFailure { code, msg -> CommCodeEmptyHandler()(code, msg) }
                .onCatch { CommCodeErrorToast()(it) }
        }
    }

    /**
     * 根据优惠券查询相关加油站
     * @param isRefresh Boolean  是否第一页
     * @param couponId String  优惠卷Id
     * @param pageNo Int  页码
     * @param pageSize Int 个数
     * @param oilBrands MutableList<Int> 品牌
     * @param type Int 类型
     */
    fun getCouponRelatedStations(
        isRefresh: Boolean = true, couponId: String, pageNo: Int, pageSize: Int,
        oilBrands: List<Int>, type: Int,
    ) {
        launchOnUI {
            // Only a refresh shows the loading view; for example, a call with pageNo 2 and
            // isRefresh false loads the next page without it.
            if (isRefresh) showLoadingView(true)
            repo.getCouponRelatedStations(couponId, pageNo, pageSize, oilBrands, type).onCompletion {
                // Runs whether or not the view was shown, so a paged load also issues a hide.
                showLoadingView(false)
            }.onSuccess {
                collectItemDto.value = it
            }.onFailure { _, _ ->
                collectItemDto.value = null
            }.onCatch {
                // A thrown error is reported the same way as a server failure: observers get null,
                // and the code, message and exception are dropped.
                collectItemDto.value = null
            }
        }
    }

    /**
     * 获取短信验证码
     * @param code Int 验证码类型
     * @param mobile String 获取短信验证码的手机号码
     */
    fun getNote(code: Int, mobile: String) {
        launchOnUI {
            showLoadingView(true)
            // The result is not published to any LiveData; it is only reported by a toast.
            repo.getNote(code, mobile)
                .onCompletion { hideNoteLoading() }
                .onSuccess { noteSuccessToast(it) }
                .onFailure { code, msg -> noteFailureToast(code, msg) }
                .onCatch { noteCatchToast(it) }
        }
    }

    /**
     * 收藏的e加油列表
     * @param isRefresh Boolean  是否刷新
     * @param pageNo Int  页码
     * @param pageSize Int  个数
     * @param oilBrands MutableList<Int>  品牌
     * @param type Int  类型
     */
    fun getOilStatCollect(
        isRefresh: Boolean = true, pageNo: Int, pageSize: Int,
        oilBrands: List<Int>, type: Int
    ) {
        launchOnUI {
            // As in getCouponRelatedStations, only a refresh load shows the loading view.
            if (isRefresh) showLoadingView(true)
            repo.getOilStatCollect(pageNo, pageSize, oilBrands, type)
                .onCompletion { hideOilStatCollectLoading() }
                .onSuccess { setOilStatCollectItem(it) }
                .onFailure { code, msg -> oilStatCollectFailureToast(code, msg) }
                .onCatch { oilStatCollectCatch(it) }
        }
    }

    /**
     * 获取短信验证码签名
     */
    fun getSmsSign() {
        launchOnUI {
            showLoadingView(true)
            repo.getSmsSign()
                .onCompletion { smsSignCompletion() }
                .onSuccess { smsSignSuccess(it) }
                .onFailure { code, msg -> smsSignFailure(code, msg) }
                .onCatch { smsSignError(it) }
        }
    }

    /**
     * 获取最新版本信息
     */
    fun getVersionInfo() {
        // Runs without a loading view; the result goes only to the version callbacks.
        launchOnUI {
            // The installed version code is sent as text, so a version code of 42 travels as "42".
            repo.getVersionInfo(AppUtils.getVersionCode().toString())
                .onSuccess { versionInfoSuccess(it) }
                .onFailure { code, msg -> versionInfoFailure(code, msg) }
                .onCatch { versionInfoError(it) }
        }
    }

    /**
     * 退出已登录用户
     */
    fun logOut() {
        launchOnUI {
            showLoadingView(true)
            repo.logOut()
                .onCompletion { logOutCompletion() }
                .onSuccess { logOutSuccess(it) }
                .onFailure { code, msg -> LogOutFailureHandler(this@MeViewModel).handle(code, msg) }
                .onCatch { LogOutErrorHandler(this@MeViewModel).handle(it) }
        }

    }

    /**
     * 获取用户信息
     */
    fun loginInfoEPlus() {
        launchOnUI {
            showLoadingView(true)
            // The info request runs first, and its callbacks finish before isEplusUser is called
            // in the same block.
            repo.loginInfo().onCompletion {
                LoginInfoEPlusHideLoading(this@MeViewModel).handle()
            }.onSuccess {
                // Assigned before the handler runs, so loginInfoDto already holds the new info
                // when LoginInfoEPlusInfoSuccess is called.
                loginInfoDto.value = it
                LoginInfoEPlusInfoSuccess(this@MeViewModel).handle(it)
            }.onFailure { code, msg ->
                loginInfoDto.value = null
                LoginInfoEPlusInfoFailure(this@MeViewModel).handle(code, msg)
            }.onCatch {
                loginInfoDto.value = null
                LoginInfoEPlusInfoError(this@MeViewModel).handle(it)
            }

            // plus is cleared to null on failure or exception so that an earlier result is not
            // posted as current.
            repo.isEplusUser().onSuccess {
                LoginInfoEPlusRecommendSuccess(this@MeViewModel).handle(it)
            }.onFailure { code, msg ->
                LoginInfoEPlusRecommendFailure(this@MeViewModel).handle(code, msg)
            }.onCatch {
                LoginInfoEPlusRecommendError(this@MeViewModel).handle(it)
            }
            // 两个请求都结束后再通知
            infoPlus.value = infoPlusDto
        }
    }

    /***
     * V2发送短信验证码
     * @param code Int   验证码类型
     * @param mobile String  手机号码
     * @param sign String     校验签名
     */
    fun sendSmsV2(code: Int, mobile: String, sign: String) {
        launchOnUI {
            showLoadingView(true)
            repo.sendSmsV2(code, mobile, sign)
                .onCompletion { SendSmsV2HideLoading(this@MeViewModel).handle() }
                .onSuccess { SendSmsV2Success().handle(it) }
                .onFailure { code, msg -> onSendSmsV2Result(code, msg) }
                .onCatch { onSendSmsV2Error(it) }
        }
    }

    /**
     *   授权手机   修改绑定手机号码
     * @param mobile String  手机号码
     * @param note String    短信验证码
     */
    fun updatePhone(mobile: String, note: String) {
        launchOnUI {
            showLoadingView(true)
            repo.updatePhone(mobile, note).onCompletion {
                showLoadingView(false)
            }.onSuccess {
                onUpdatePhoneSuccess(it)
            }.onFailure { code, msg ->
                onUpdatePhoneResult(code, msg)
            }.onCatch {
                onUpdatePhoneError(it)
            }
        }
    }

    /**
     *  完善用户信息
     * @param type Int  完善类型
     * @param text String  文本内容
     */
    fun updateUserInfo(type: Int, text: String) {
        launchOnUI {
            showLoadingView(true)
            repo.updateUserInfo(type, text).onCompletion {
                showLoadingView(false)
            }.onSuccess {
                // A successful update triggers a full reload through loginInfoEPlus, which shows
                // the loading view again and republishes loginInfoDto and infoPlus.
                loginInfoEPlus()
            }.onFailure { _, _ ->
            }.onCatch {
            }
        }
    }

    /**
     * 更新图像
     */
    fun uploadFile(params: Map<String, Any>) {
        launchOnUI {
            showLoadingView(true)
            // params is handed to the repository unchanged; its keys and values are not checked
            // here.
            repo.uploadFile(params).onCompletion {
                showLoadingView(false)
            }.onSuccess {
                UploadFileSuccess(this@MeViewModel)(it)
            }.onFailure { code, msg ->
                UploadFileFailure()(code, msg)
            }.onCatch {
                UploadFileError()(it)
            }
        }
    }

    /**
     * 注销账号
     */
    fun userWriteOff(note: String = "") {
        launchOnUI {
            showLoadingView(true)
            // note is forwarded as given, including the default when the caller passes none.
            repo.userWriteOff(note).onCompletion {
                showLoadingView(false)
            }.onSuccess {
                UserWriteOffSuccess(this@MeViewModel)(it)
            }.onFailure { code, msg ->
                UserWriteOffFailure(this@MeViewModel)(code, msg)
            }.onCatch {
                UserWriteOffError(this@MeViewModel)(it)
            }
        }
    }
}
