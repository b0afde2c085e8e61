package net.zalrodor.zenvivel.myview

import io.flutter.plugin.common.MethodChannel

/**
 * A call from a Flutter page that a native screen answers, posted on EventBus by the channel's
 * NativeCallHandler. name is the channel method; channel, when set, takes the reply.
 */
class FlutterEvent(val name: String) {
    var channel: MethodChannel.Result? = null
    var payType: Int = 0
    var appId: String? = null
    var partnerId: String? = null
    var nonceStr: String? = null
    var prepayId: String? = null
    var timeStamp: String? = null
    var packageValue: String? = null
    var sign: String? = null
    var signType: String? = null
    var wxWebPayLastMoney: String? = null
    var orderSign: String? = null
    var aliOrderData: String? = null
    var type: Int = 0
    var url: String? = null
    var updateUrl: String? = null
    var imageUrl: String? = null
}
