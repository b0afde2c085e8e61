/*
 * Answers Flutter method calls on the native side, choosing a branch by call.method. Some branches
 * reply directly through channel.success with package or stored preference values. The others
 * build a FlutterEvent and post it on the default EventBus, most of them carrying the Result so a
 * subscriber can reply later. Unknown method names match no branch and get no reply.
 */
package net.zalrodor.zenvivel.flutter

import android.content.Context
import android.content.pm.PackageInfo
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import net.zalrodor.zenvivel.myview.FlutterEvent
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils

class NativeCallHandler(var context: Context) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, channel: MethodChannel.Result) {
        val appPreferences = AppPreferences(context)

        // The key is read on every call with an empty default, and the cast expects the stored
        // value to be a String.
        val session: String = SpUtils.get(context, "session_key", "") as String

        val map = HashMap<String, Any>()
        Logger.d("flutter调试  " + "通道信息  " + call.method + " ")

        when (call.method) {
            // 获取版本信息
            "systemVersionInfo" -> {
                val pm = context.packageManager
                val pi: PackageInfo = pm.getPackageInfo(context.packageName, 0)
                val versionName = pi.versionName
                // versionCode is an Int and is sent as text, so both values in this map reach
                // Flutter as strings.
                val versionCode = pi.versionCode
                map.put("version_name", versionName)
                map.put("version_code", versionCode.toString())
                channel.success(map)
            }


            // 支付
            "payToNative" -> {
                val event = FlutterEvent("payToNative")
                event.channel = channel
                // The type argument must be present, or !! throws. Type 0 copies the fields of an
                // app payment request; type 1 copies the web pay money, order sign and order data.
                // Any other type posts the event with only channel and type set.
                event.payType = call.argument<Number>("type")!!.toInt()
                when (event.payType) {
                    0 -> {
                        event.appId = call.argument<String>("appId")
                        event.partnerId = call.argument<String>("partnerId")
                        event.nonceStr = call.argument<String>("nonceStr")
                        event.prepayId = call.argument<String>("prepayId")
                        event.timeStamp = call.argument<String>("timeStamp")
                        event.packageValue = call.argument<String>("packageValue")
                        event.sign = call.argument<String>("sign")
                        event.signType = call.argument<String>("signType")
                    }
                    1 -> {
                        event.wxWebPayLastMoney = call.argument<String>("wxWebPayLastMoney")
                        event.orderSign = call.argument<String>("orderSign")
                        event.aliOrderData = call.argument<String>("aliOrderData")
                    }
                }
                // The Result travels inside the event, so whoever handles it must answer the
                // Flutter call exactly once.
                EventBus.getDefault().post(event)
            }
            // 获取位置信息
            "getLocation" -> {
                val locationMap = HashMap<String, Any>()
                val latitude: String = SpUtils.get(context, "latitude", "0.0") as String
                val longitude: String = SpUtils.get(context, "longitude", "0.0") as String
                val location: String = SpUtils.get(context, "current_city_name", "") as String
                Logger.d("flutter调试    ${latitude} - ${longitude} - ${location}")
                if (latitude.isEmpty()) {
                    locationMap["latitude"] = 0.0
                } else {
                    locationMap["latitude"] = latitude.toDouble()
                }
                if (longitude.isEmpty()) {
                    locationMap["longitude"] = 0.0
                } else {
                    locationMap["longitude"] = longitude.toDouble()
                }
                locationMap["city"] = location

                channel.success(locationMap)
            }
            // 绑定微信
            "bindWechat" -> {
                val event = FlutterEvent("bindWechat")
                event.channel = channel
                EventBus.getDefault().post(event)
            }
            // 开始分享
            "shareImage" -> {
                val event = FlutterEvent("shareImage")
                event.channel = channel
                // type must be present for the same !! reason as in payToNative.
                event.type = call.argument<Number>("type")!!.toInt()
                event.url = call.argument<String>("url")
                EventBus.getDefault().post(event)
            }
            // 获取token  和 用户信息
            "getUserInfo" -> {
                // userId is turned into text, so Flutter receives all three values as strings.
                map.put("userId", appPreferences.getInt("user_id").toString())
                map.put("userPhone", appPreferences.getString("phone").toString())
                map.put("sessionkey", session)
                channel.success(map)
            }
            // 版本更新
            "versionUpdate" -> {
                // Unlike the other events, this one carries no channel, so nothing replies to this
                // Flutter call.
                val event = FlutterEvent("versionUpdate")
                event.updateUrl = call.argument<String>("url")
                EventBus.getDefault().post(event)
            }
            // 显示loading
            "showLoading" -> {
                val event = FlutterEvent("showLoading")
                event.channel = channel
                EventBus.getDefault().post(event)
            }
            // 取消loading
            "dismissLoading" -> {
                val event = FlutterEvent("dismissLoading")
                event.channel = channel
                EventBus.getDefault().post(event)
            }

            // OCR识别
            "ocrIdentify" -> {
                val event = FlutterEvent("ocrIdentify")
                event.channel = channel
                event.imageUrl = call.argument<String>("imageUrl")
                EventBus.getDefault().post(event)
            }


            // 请求环境地址
            "requestEnv" -> {
                // Always answers with the same fixed base address.
                map.put("environment", "https://api.fuelapp.example")
                channel.success(map)
            }
        }
    }

}
