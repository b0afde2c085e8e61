/*
 * Sets up the app's third-party SDKs: crash reporting with Bugly, push through JPush and a second
 * push manager, the Baidu map SDK, and the WeChat API. No state is kept between calls.
 * initThirdLib starts JPush on its own thread, while initBaiDu and initWXAPI run on the caller's
 * thread.
 */
package fenlera.home.module.service

import android.content.Context
import android.os.Build

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface

import com.baidu.mapapi.SDKInitializer
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.vasdolly.helper.ChannelReaderUtil

import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.WxUtil
import fenlera.push.module.R

import kotlin.random.Random

import zenvivel.zalrodor.net.mylibrary.PushManager

object InitPrivacyUtil {

    private fun initBugly(context: Context) {
        val appId: String
        val enableLog: Boolean
        // THE_ENVIRONMENT 0 selects the release app id with logging off, and any other value
        // selects the debug id with logging on.
        if (AppUtils.THE_ENVIRONMENT == 0) {
            appId = "YOUR_BUGLY_RELEASE_APP_ID"
            enableLog = false
        } else {
            appId = "YOUR_BUGLY_DEBUG_APP_ID"
            enableLog = true
        }

        val strategy = CrashReport.UserStrategy(context)
        // Crash upload is enabled only when the current process name equals the package name, so
        // only the main process uploads. A null process name leaves the strategy default.
        AppUtils.getProcessName(android.os.Process.myPid())?.let {
            strategy.setUploadProcess(it == context.packageName)
        }
        val channel = ChannelReaderUtil.getChannel(context) ?: "SAMPLEAPP"
        strategy.appChannel = channel

        // The id is new on every call: the channel, the current millis and a random 0..9999, for
        // example "SAMPLEAPP-<millis>-42".
        strategy.deviceID = "${channel}-${System.currentTimeMillis()}-${
            Random.nextInt(10000)
        }"

        // All whitespace is stripped, so "Pixel 7 Pro" becomes "Pixel7Pro". Only a null MODEL
        // falls back to "SAMPLEAPP", and a blank one becomes "".
        strategy.setDeviceModel(Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "SAMPLEAPP")
        CrashReport.initCrashReport(context, appId, enableLog, strategy)
    }

    private fun initJPush(context: Context) {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
        val build = BasicPushNotificationBuilder(context)
        // Notifications built by this default builder show push_logo in the status bar.
        build.statusBarDrawable = R.drawable.push_logo
        JPushInterface.setDefaultPushNotificationBuilder(build)
    }

    fun initBaiDu(context: Context) {
        // The privacy flag is set before initialize. An exception from either call is printed and
        // swallowed, so the caller continues.
        try {
            SDKInitializer.setAgreePrivacy(context, true)
            SDKInitializer.initialize(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initThirdLib(context: Context) {
        // JPush initialises on a new thread, so it may still be running when registerPush below is
        // called.
        Thread {
            initJPush(context)
        }.start()
        // the phone makers' push (the old screens read its registration id)
        PushManager.getInstance().registerPush(context)
    }

    fun initWXAPI(context: Context) {
        // Signature checking is off. The created instance is registered under the same app id and
        // then dropped.
        val wxApi = WXAPIFactory.createWXAPI(context, WxUtil.WX_API_FACTORY_CREATE_APP_ID, false)
        wxApi.registerApp(WxUtil.WX_API_FACTORY_CREATE_APP_ID)
    }

}
