/*
 * Routes payment requests from UI components to the right channel. It parses a PayActionDto out of
 * the component JSON, then either opens a WeChat or Alipay mini program directly, or asks
 * PayViewModel to continue the order and launches the channel named in the server reply (Alipay
 * SDK, UnionPay SDK, the ABC bank app or a web page, or a bank card web page). Results go back
 * through handling.callback as toResultJson strings: 1 for paying, 400 for failure, and 200 or 500
 * for the channel list. The bizNo and payOrderNo fields carry order numbers from the server reply
 * to payingDialog and exceptionPage. payingDialog clears them right after showing its dialog, so
 * they must be set before it runs.
 */
package fenlera.pay.module.export

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.unionpay.UPPayAssistEx
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.WxUtil
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayActionDto
import fenlera.pay.export.router.model.PayCreateOrderModel
import fenlera.pay.export.router.service.IPayService
import fenlera.pay.module.http.PayViewModel
import fenlera.pay.module.utils.PaymentUtils
import fenlera.uikit.module.dpToPx
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil.toResultJson
import fenlera.web.export.router.WebServiceUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/pay/service")
class PayServiceImpl : IPayService {

    /**
     * Written only by init.
     */
    var context: Context? = null
    /**
     * Holds the current order's numbers between the server reply and the dialogs. Because these
     * are instance fields, overlapping payments on the same service instance overwrite each
     * other's values.
     */
    var bizNo: String? = null
    var payOrderNo: String? = null

    /**
     * 继续支付：小程序渠道直接唤起对应的小程序，其余渠道先请求继续支付接口，再按返回的渠道唤起支付
     *
     * @param context
     * @param json   组件参数，其中的json为PayActionDto
     * @param handling
     */
    override fun doContinuePay(
        context: FragmentActivity,
        json: String,
        handling: ComponentCallbackHandling<String>
    ) {
        // A new view model is created on every call and is not bound to any lifecycle owner.
        val payViewModel = PayViewModel()
        // ComponentResultJson(json).json extracts the inner JSON string, which Gson then maps onto
        // PayActionDto.
        val payActionDto =
            Gson().fromJson(ComponentResultJson(json).json, PayActionDto::class.java)
        val merchantProductIdFactory = payActionDto.merchantProductId
        val callbackId = payActionDto.callbackId
        val orderId = payActionDto.orderId
        // Mini-program ids return early without any server call. Every other id, including null,
        // falls through to the continue-pay request below.
        when (merchantProductIdFactory) {
            "0006", "0012", "0019" -> {
                // 微信公众号小程序支付
                val mArrayMap = LinkedHashMap<String, String>()
                // Scene "2" marks this entry point; doContinuePayPlus sends "4" instead.
                mArrayMap["customScence"] = "2"
                // The !! throws a NullPointerException if the DTO carries no orderId.
                mArrayMap["orderId"] = orderId!!
                val userId = StoreUtils.instance.getString("user_id", "0")
                mArrayMap["userId"] = userId ?: "0"
                val stringBuffer = StringBuffer()
                // Every pair starts with "&", so orderId "A1" and userId "7" give the path
                // "packagePay/pages/appPay/appPay?&customScence=2&orderId=A1&userId=7".
                for ((key, value) in mArrayMap) {
                    stringBuffer.append("&${key}=${value}")
                }
                val wxPath =
                    "packagePay/pages/appPay/appPay?$stringBuffer"
                WxUtil.openMiniProgram(
                    context,
                    "YOUR_WECHAT_MINI_PROGRAM_ID",
                    wxPath,
                    WxUtil.MINI_PROGRAM_TYPE_VALUE,
                    "miniProgram"
                )
                // This branch sends no handling.callback, so the caller gets no result after the
                // hand-off.
                return
            }
            "0018", "0028" -> {
                // 支付宝小程序支付
                val mArrayMap = LinkedHashMap<String, String>()
                mArrayMap["customScence"] = "2"
                mArrayMap["adCode"] =
                    StoreUtils.instance.getString("adCode", "") ?: ""
                mArrayMap["sourceType"] = "1"
                mArrayMap["orderId"] =
                    orderId!!
                val userId = StoreUtils.instance.getString("user_id", "0") ?: "0"
                mArrayMap["userId"] = userId
                // The code is the user id followed by the current epoch milliseconds, so user "7"
                // at 123 ms gives "7123". It is also written to storage so it persists beyond this
                // call.
                mArrayMap["payH5ToMiniCode"] =
                    "${userId}${System.currentTimeMillis()}"
                StoreUtils.instance.put(
                    "handoff_zfb_mini_program",
                    mArrayMap["payH5ToMiniCode"]
                )
                // Saved alongside the hand-off code; the value "2" matches this entry point's
                // scene.
                StoreUtils.instance.put("isCreateInt", "2")
                val stringBuffer = StringBuffer()
                for (element in mArrayMap) {
                    stringBuffer.append("&${element.key}=${element.value}")
                }
                val wxPath =
                    "packagePay/pages/appPay/appPay"
                // Unlike the WeChat branch, the query string is passed as a separate argument
                // rather than appended after "?".
                WxUtil.openZFBMiniProgram(
                    context, "YOUR_ALIPAY_MINI_PROGRAM_APP_ID", wxPath, stringBuffer.toString()
                )
                return
            }
        }
        // The branch is chosen by the merchantProductId in the server reply, not the one in the
        // DTO.
        payViewModel.doContinuePay(orderId!!, object :
            PayComponentCallback<PayCreateOrderModel>() {
            override fun payCallback(t: PayCreateOrderModel) {
                // A 200 reply whose merchantProductId matches none of the four cases launches
                // nothing and reports nothing.
                if (t.code == 200) {
                    when (t.merchantProductId) {
                        "0001" -> {
                            //支付宝
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            aliPay(context, t, payActionDto, handling)
                        }
                        "0009" -> {
                            //银联
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            upPayAssistEx(context, t, handling)
                        }
                        "0011" -> {
                            //农行
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            bankABCCaller(
                                context,
                                t,
                                payActionDto,
                                handling,
                                callbackId
                            )
                        }

                        "0026" -> {
                            //易宝
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            yeePay(t, handling)
                        }

                    }
                } else {
                    // Any non-200 code ends up here. A toast leaves the caller without a callback;
                    // only the two dialog codes and a null msg report back.
                    val msg = t.msg
                    if (msg != null) {
                        when (t.code) {
                            // A 500 passes 500 on to the change dialog, while 9017 is reported as
                            // code 1. A null `msg` is reported to the caller as a failure.
                            500 -> exceptionPage(context, msg, handling, t.code)
                            9017 -> exceptionPage(context, msg, handling, 1)
                            else -> ToastUtils.showToast(msg)
                        }
                    } else {
                        handling.callback(
                            toResultJson(
                                400,
                                0,
                                "支付失败",
                                LinkedHashMap<String, String>()
                            )
                        )
                    }
                }
            }

            // The no-argument callback variant is ignored.
            override fun payCallback() {
            }
        })
    }

    /**
     * 与doContinuePay相同的继续支付流程，小程序渠道唤起后会回调支付中
     *
     * @param context
     * @param json   组件参数，其中的json为PayActionDto
     * @param handling
     */
    override fun doContinuePayPlus(
        context: FragmentActivity,
        json: String,
        handling: ComponentCallbackHandling<String>
    ) {
        // Same flow as doContinuePay, with three differences: the scene value is "4", Alipay mini
        // programs also get clientType "2", and both mini-program branches report "支付中" right
        // after launching.
        val payViewModel = PayViewModel()
        val payActionDto =
            Gson().fromJson(ComponentResultJson(json).json, PayActionDto::class.java)
        val merchantProductIdFactory = payActionDto.merchantProductId
        val callbackId = payActionDto.callbackId
        val orderId = payActionDto.orderId
        when (merchantProductIdFactory) {
            "0006", "0012", "0019" -> {
                // 微信公众号小程序支付
                val mArrayMap = LinkedHashMap<String, String>()
                mArrayMap["customScence"] = "4"
                mArrayMap["orderId"] = orderId!!
                val userId = StoreUtils.instance.getString("user_id", "0")
                mArrayMap["userId"] = userId ?: "0"
                val stringBuffer = StringBuffer()
                for ((key, value) in mArrayMap) {
                    stringBuffer.append("&${key}=${value}")
                }
                val wxPath =
                    "packagePay/pages/appPay/appPay?$stringBuffer"
                WxUtil.openMiniProgram(
                    context,
                    "YOUR_WECHAT_MINI_PROGRAM_ID",
                    wxPath,
                    WxUtil.MINI_PROGRAM_TYPE_VALUE,
                    "miniProgram"
                )
                // Code 1 is sent as soon as the mini program is asked to open, before any payment
                // outcome is known.
                handling.callback(
                    toResultJson(
                        1,
                        0,
                        "支付中"
                    )
                )
                return
            }
            "0018", "0028" -> {
                // 支付宝小程序支付
                val mArrayMap = LinkedHashMap<String, String>()
                // LinkedHashMap keeps insertion order, so the query lists adCode, sourceType,
                // clientType, customScence, orderId, userId and then payH5ToMiniCode.
                mArrayMap["adCode"] =
                    StoreUtils.instance.getString("adCode", "") ?: ""
                mArrayMap["sourceType"] = "1"
                mArrayMap["clientType"] = "2"
                mArrayMap["customScence"] = "4"
                mArrayMap["orderId"] =
                    orderId!!
                val userId = StoreUtils.instance.getString("user_id", "0") ?: "0"
                mArrayMap["userId"] = userId
                mArrayMap["payH5ToMiniCode"] =
                    "${userId}${System.currentTimeMillis()}"
                StoreUtils.instance.put(
                    "handoff_zfb_mini_program",
                    mArrayMap["payH5ToMiniCode"]
                )
                StoreUtils.instance.put("isCreateInt", "2")

                val stringBuffer = StringBuffer()
                for (element in mArrayMap) {
                    stringBuffer.append("&${element.key}=${element.value}")
                }
                val wxPath =
                    "packagePay/pages/appPay/appPay"
                WxUtil.openZFBMiniProgram(
                    context, "YOUR_ALIPAY_MINI_PROGRAM_APP_ID", wxPath, stringBuffer.toString()
                )
                handling.callback(
                    toResultJson(
                        1,
                        0,
                        "支付中"
                    )
                )
                return
            }
        }
        // The reply handling below mirrors doContinuePay exactly; only the view model call
        // differs.
        payViewModel.doContinuePayPlus(orderId!!, object :
            PayComponentCallback<PayCreateOrderModel>() {
            override fun payCallback(t: PayCreateOrderModel) {
                if (t.code == 200) {
                    when (t.merchantProductId) {
                        "0001" -> {
                            //支付宝
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            aliPay(context, t, payActionDto, handling)
                        }
                        "0009" -> {
                            //银联
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            upPayAssistEx(context, t, handling)
                        }
                        "0011" -> {
                            //农行
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            bankABCCaller(
                                context,
                                t,
                                payActionDto,
                                handling,
                                callbackId
                            )
                        }

                        "0026" -> {
                            //易宝
                            bizNo = t.bizNo
                            payOrderNo = t.payOrderNo
                            yeePay(t, handling)
                        }

                    }
                } else {
                    val msg = t.msg
                    if (msg != null) {
                        when (t.code) {
                            // A 500 reaches the change dialog as 500, while 9017 is reported there
                            // as 1.
                            500 -> exceptionPage(context, msg, handling, t.code)
                            9017 -> exceptionPage(context, msg, handling, 1)
                            else -> ToastUtils.showToast(msg)
                        }
                    } else {
                        // A failure with no server message is reported as 400 with an empty map.
                        handling.callback(toResultJson(400, 0, "支付失败", LinkedHashMap<String, String>()))
                    }
                }
            }

            override fun payCallback() {
            }
        })
    }

    /**
     * Here the order numbers come from the caller's DTO rather than a server reply; they overwrite
     * the fields and then open the paying dialog. context is typed Any because payingDialog
     * accepts either an activity or a fragment.
     */
    override fun checkingPaying(
        context: Any,
        json: String,
        handling: ComponentCallbackHandling<String>
    ) {
        val payActionDto =
            Gson().fromJson(ComponentResultJson(json).json, PayActionDto::class.java)
        bizNo = payActionDto.bizNo
        payOrderNo = payActionDto.payOrderNo
        payingDialog(context, payActionDto, handling)
    }

    /**
     * All of the work, including the callback, sits inside the appPayBody null check. A reply with
     * no body therefore launches nothing and reports nothing.
     */
    private fun bankABCCaller(
        activity: FragmentActivity,
        payCreateOrderModel: PayCreateOrderModel,
        payActionDto: PayActionDto,
        handling: ComponentCallbackHandling<String>,
        callbackId: String?
    ) {
        payCreateOrderModel.appPayBody?.let {
            StoreUtils.instance.put("handoff_abc_bank", "abc_bank")
            // Without the bank app, the body opens in a web page using the DTO's payScenes, mode
            // 0x4 and the title shown.
            if (!PaymentUtils.isInstallApp(activity)) {
                WebServiceUtil.navigateOrderPayPage(
                    payActionDto.payScenes,
                    0x4,
                    "农行支付",
                    it
                )
            } else {
                // 已安装农行App时直接唤起，第三段为支付令牌
                PaymentUtils.startBankApp(
                    activity,
                    "net.zalrodor.zenvivel",
                    callbackId!!,
                    "pay",
                    it.split("?", "=")[2]
                )
            }
            // Only keys whose values are non-null are added, so the result may carry zero, one or
            // both order numbers.
            val mArrayMap = LinkedHashMap<String, String>()
            payCreateOrderModel.bizNo?.let { biz ->
                mArrayMap["bizNo"] = biz
            }

            payCreateOrderModel.payOrderNo?.let { pay ->
                mArrayMap["payOrderNo"] = pay
            }
            handling.callback(
                toResultJson(
                    1,
                    0, "支付中", mArrayMap
                )
            )
        }
    }


    /**
     * Unlike bankABCCaller, the "支付中" callback below fires even when appPayBody is null and no
     * page was opened.
     */
    private fun yeePay(
        payCreateOrderModel: PayCreateOrderModel, handling: ComponentCallbackHandling<String>
    ) {
        payCreateOrderModel.appPayBody?.let {
            StoreUtils.instance.put("handoff_yee_bank", "yee_bank")
            // The scene 2 and mode 5 are fixed here, not taken from the DTO.
            WebServiceUtil.navigateOrderPayPage(
                2, 5, "银行卡支付",
                it
            )
        }
        val mArrayMap = LinkedHashMap<String, String>()
        payCreateOrderModel.bizNo?.let { biz ->
            mArrayMap["bizNo"] = biz
        }

        payCreateOrderModel.payOrderNo?.let { pay ->
            mArrayMap["payOrderNo"] = pay
        }
        handling.callback(
            toResultJson(
                1,
                0, "支付中", mArrayMap
            )
        )
    }


    /**
     * PayTask.pay blocks, so it runs on an IO thread and the result is observed on the main
     * thread. The SDK's result string is discarded in onNext; the paying dialog decides the final
     * state.
     */
    private fun aliPay(
        context: FragmentActivity,
        payCreateOrderModel: PayCreateOrderModel,
        payActionDto: PayActionDto,
        handling: ComponentCallbackHandling<String>
    ) {

        Observable.create<String> {
            val alipay = PayTask(context)
            val result = alipay.pay(payCreateOrderModel.appPayBody, true)
            // The emitter is handled with ?. although create always supplies one.
            it?.onNext(result)
            it?.onComplete()

        }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                // Only onError fills this field, and it forwards the value straight away.
                var result: String? = null

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: String) {
                }

                // Any exception thrown by the SDK call becomes a 400 failure result.
                override fun onError(e: Throwable) {
                    result =
                        toResultJson(
                            400,
                            0,
                            "支付失败",
                            LinkedHashMap<String, String>()
                        )
                    result?.let { handling.callback(it) }
                }

                // Completion always opens the paying dialog, whatever string the SDK returned.
                override fun onComplete() {
                    payingDialog(context, payActionDto, handling)
                }
            })
    }

    /**
     * 银联SDK支付
     */
    private fun upPayAssistEx(
        activity: FragmentActivity,
        payCreateOrderModel: PayCreateOrderModel, handling: ComponentCallbackHandling<String>
    ) {
        // The transaction number tn comes from the server reply. The callback below fires
        // immediately, without waiting for the UnionPay result.
        UPPayAssistEx.startPay(
            activity,
            null, null,
            payCreateOrderModel.tn,
            "00"
        )

        val mArrayMap = LinkedHashMap<String, String>()
        payCreateOrderModel.bizNo?.let { biz ->
            mArrayMap["bizNo"] = biz
        }

        payCreateOrderModel.payOrderNo?.let { pay ->
            mArrayMap["payOrderNo"] = pay
        }
        // Code 1 with whichever order numbers are present is reported as paying.
        handling.callback(
            toResultJson(
                1,
                0, "支付中", mArrayMap
            )
        )
    }

    /**
     * Null order numbers become empty strings. The sheet is 474 dp tall, pinned to the bottom with
     * 0.7 dim. Results chosen in the dialog are forwarded unchanged through the listener.
     */
    private fun payingDialog(
        target: Any,
        payActionDto: PayActionDto,
        handling: ComponentCallbackHandling<String>
    ) {
        val dialogFragment = PayServiceUtil.navigatePayingPage(
            bizNo = bizNo ?: "",
            payOrderNo = payOrderNo ?: "",
            payH5ToMiniCode = payActionDto.payH5ToMiniCode ?: "",
            payScenes = payActionDto.payScenes,
            payEntrance = payActionDto.payEntrance
        )
        dialogFragment.setHeight(474.dpToPx)
        dialogFragment.setGravity(Gravity.BOTTOM)
        dialogFragment.setDimAmount(0.7f)
        // A target that is neither a FragmentActivity nor a Fragment shows nothing, but the
        // listener is still added and the fields are still cleared.
        when (target) {
            is FragmentActivity -> {
                dialogFragment.show(
                    target,
                    "paying"
                )
            }

            is Fragment -> {
                dialogFragment.show(
                    target,
                    "paying"
                )
            }

        }
        dialogFragment.addListener {
            handling.callback(it)
        }
        // The fields are cleared right after show, not on dismiss, so a later call sees null until
        // new values are stored.
        bizNo = null
        payOrderNo = null
    }

    /**
     * Only a dialog result whose action is 1 triggers a callback, carrying the given code (500 or
     * 1) and the order numbers the fields hold at that moment. Any other action reports nothing.
     */
    private fun exceptionPage(
        activity: FragmentActivity,
        msg: String,
        handling: ComponentCallbackHandling<String>,
        code: Int
    ) {
        val dialogFragment = PayServiceUtil.navigateChangePage(
            msg
        )
        dialogFragment.setGravity(Gravity.CENTER)
        dialogFragment.addListener {
            if (ComponentResultJson(it).action == 1) {
                val mArrayMap = LinkedHashMap<String, String>()
                // On this error path the reply's numbers were never stored, so these are values
                // left from an earlier step, if any.
                bizNo?.let { biz ->
                    mArrayMap["bizNo"] = biz
                }
                payOrderNo?.let { pay ->
                    mArrayMap["payOrderNo"] = pay
                }
                handling.callback(
                    toResultJson(
                        code,
                        0, "支付中", mArrayMap
                    )
                )
            }
        }
        dialogFragment.show(
            activity,
            "change_price_dialog"
        )
    }

    /**
     * Keeps the context passed in by the router.
     */
    override fun init(context: Context?) {
        this.context = context
    }

    /**
     * The observer is attached before the request starts. A non-empty list is reported as 200 with
     * the data; an empty or null body is reported as 500.
     */
    override fun getEPlusPayChannel(
        context: FragmentActivity,
        handling: ComponentCallbackHandling<String>
    ) {
        val viewModel = PayViewModel()
        // The observer lives as long as the activity, so every later emission of ePlusItemDto
        // calls handling again.
        viewModel.ePlusItemDto.observeNonNull(context) { body ->
            body?.let { data ->
                if (data.size > 0) {
                    handling.callback(
                        toResultJson(
                            200,
                            0, "", data
                        )
                    )
                } else {
                    handling.callback(
                        toResultJson(
                            500,
                            0, ""
                        )
                    )
                }
            } ?: handling.callback(
                toResultJson(
                    500,
                    0, ""
                )
            )
        }
        // Starts the fetch whose result reaches the observer above.
        viewModel.getEPlusPayChannel()
    }
}
