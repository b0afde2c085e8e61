/*
 * Runs the payment screen's flow between a ChoosePayWayView and a ChoosePayWayModel. It loads the
 * available payment methods, creates an order, sends it to the chosen channel, and handles
 * card-password, no-card bank-code and wallet-account requests. Each method fills a string map,
 * calls the model with a Retrofit Callback, and reports back through the view as loading state,
 * toasts, dialogs or view callbacks. createOrder must run first: it stores the activity, the pay
 * way and the order id, and toChoosePayWay, the card-state check and eCardPay read them later.
 * Server code 200 means success, and 666 means a repeated-login case that forces logout.
 */
package net.zalrodor.zenvivel.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.ChoosePayWayModel
import net.zalrodor.zenvivel.model.ChoosePayWayView
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IcbcBean
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.NoCardPayBean
import net.zalrodor.zenvivel.model.NoCardSendCodeBean
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.model.WalletBean
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.Config
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.utils.cryptoutils.AESCipher
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter keeps the view it is built with and calls it from every network callback. The
 * private fields below are mutable state that those asynchronous callbacks share.
 */
class ChoosePayWayPresenter(val mView: ChoosePayWayView) : BasePresenter<ChoosePayWayView>() {

    /**
     * Every request goes through this with a safe call, so while it is null no request is sent and
     * no callback ever runs.
     */
    private var mModel: ChoosePayWayModel? = ChoosePayWayModel()
    /**
     * Set from orderSign when an order is created. It is passed to the view's pay callbacks and to
     * checkCardStateSuccess, and eCardPay sends it. In a string template a null value becomes the
     * text "null".
     */
    private var orderId: String? = null
    /**
     * Holds the channel code given to the last createOrder and picks the branch in toChoosePayWay.
     * Any code not listed there, including this initial -1, goes to otherPay.
     */
    private var payWay = -1
    /**
     * Overwritten by createOrder, checkCardState and getAccountInfoTask. It is the context used
     * for toasts, dialogs, the WeChat API and logout.
     */
    private var mContext: Activity? = null

    /**
     * Only type -1 shows the loading indicator; other types load silently. hideLoading still runs
     * in the finally block for every response.
     */
    fun getPaymentList(map: HashMap<String, String>, type: Int) {
        if (type == -1) {
            mView.showLoading()
        }
        mModel?.getPaymentList(map, object : Callback<PayWayListBean> {
            override fun onResponse(call: Call<PayWayListBean>, response: Response<PayWayListBean>) {
                try {
                    // A null body makes this cast throw. The catch turns that into the generic
                    // error toast, and the finally block still hides loading.
                    val bean = response.body() as PayWayListBean
                    if (bean.code == 200) {
                        val dataBeans = bean.data
                        // A 200 response with null data changes nothing on screen apart from
                        // hiding loading.
                        if (dataBeans != null) {
                            mView.showPayWayList(dataBeans)
                        }
                    } else {
                        mView.showToast(bean.msg)
                    }
                } catch (e: Exception) {
                    mView.showToast("获取支付方式异常")
                } finally {
                    mView.hideLoading()
                }

            }

            override fun onFailure(call: Call<PayWayListBean>, t: Throwable) {
                mView.showToast("获取支付方式失败")
                mView.hideLoading()
            }
        })
    }

    /**
     * type 1 selects card payment, whatever mPayWay is; msg is the loading text.
     */
    fun createOrder(activity: AppCompatActivity, map: HashMap<String, String>, originalCost: String?, mPayWay: Int, type: Int, msg: String = "支付中") {
        mContext = activity
        // Both are stored before the request because the callback's toChoosePayWay reads mContext
        // and payWay, not the arguments.
        payWay = mPayWay
        mView.showLoading(msg)
        mModel?.createOrder(map, object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Loading is hidden first, so every exit below leaves the indicator closed.
                mView.hideLoading()
                DebugLog.e("创建订单：" + response.code())
                if (response.code() == 200) {
                    val string = response.body() as String?
                    if (TextUtils.isEmpty(string)) {
                        mView.showToast("创建订单失败")
                        return
                    }
                    // The body is AES-encrypted JSON. It is decrypted, then parsed with Gson, and
                    // an empty or null result at any stage ends with the same failure toast.
                    val decrypt = AESCipher.aesDecryptString(string)
                    if (TextUtils.isEmpty(decrypt)) {
                        mView.showToast("创建订单失败")
                        return
                    }
                    val data = Gson().fromJson(decrypt, CreateOrderBean::class.java)
                    if (data == null) {
                        mView.showToast("创建订单失败")
                        return
                    }
                    if (data.code == 200) {
                        val dataBean = data.data
                        if (dataBean == null) {
                            mView.showToast("创建订单失败")
                            return
                        }
                        val app = EjyApp.getInstance()
                        val dataBox = app.dataBox
                        // The order data is also kept on the application's data box, so it
                        // outlives this presenter.
                        dataBox.setCreateOrderData(dataBean)
                        // The server's orderSign becomes the order id for all later payment calls.
                        orderId = dataBean.orderSign
                        toChoosePayWay(dataBean, originalCost, type)
                    } else {
                        mView.showToast(data.msg)
                    }
                } else {
                    mView.showToast("创建订单失败")
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                mView.hideLoading()
                DebugLog.e("创建订单失败：$t")
                mView.showToast("创建订单失败，请检查网络后重试")
            }
        })
    }


    /**
     * 用不同的支付方式进行支付
     */
    private fun toChoosePayWay(data: CreateOrderBean.DataBean?, originalCost: String?, type: Int) {
        // A null order does nothing: no toast, no callback.
        if (data == null) {
            return
        }
        //使用卡支付
        if (type == 1) {
            // Card payment skips the channel switch and first checks certification and password
            // state. The !! requires createOrder to have set mContext.
            checkCardState(mContext!!, originalCost)
            return
        }
        // Code 1 builds a WeChat payment request here. Code 102 first asks the server for wallet
        // state. Every other listed code hands orderId and the order data to a view method, and
        // abcBankPay, xiaoPuPay and zhongXinBankPay also receive the order's tn.
        when (payWay) {
            1 -> {
                val bean = data.wxPayReqOutputI
                if (bean == null) {
                    Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).apply { show();VdsAgent.showToast(this) }
                } else {
                    // Every PayReq field is copied from the server's wxPayReqOutputI. checkArgs
                    // below validates this copy locally before anything is sent.
                    val req = PayReq()
                    req.appId = bean.appId
                    req.nonceStr = bean.nonceStr
                    req.packageValue = bean.packageValue
                    req.partnerId = bean.partnerId
                    req.prepayId = bean.prepayId
                    req.sign = bean.sign
                    req.timeStamp = bean.timeStamp
                    val app = EjyApp.getInstance()
                    // The application object's payType is set to 1 before the request is sent.
                    app.payType = 1
                    // This API instance is created with the app id passed directly.
                    // isWXAppInstalledAndSupported below builds and registers a separate instance.
                    val wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
                    // A request that fails local validation shows the same toast as a missing
                    // wxPayReqOutputI bean.
                    if (!req.checkArgs()) {
                        Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).apply { show();VdsAgent.showToast(this) }
                    } else {
                        if (isWXAppInstalledAndSupported()) {
                            wxApi.sendReq(req)
                        } else {
                            Toast.makeText(mContext, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).apply { show();VdsAgent.showToast(this) }
                        }
                    }
                }
            }
            2 -> {//支付宝支付
                DebugLog.i("支付宝支付")
                mView.toAlipay(orderId, data)
            }
            69 -> {
                DebugLog.i("银联支付")
                mView.unionpay(orderId, data)
            }
            70 -> {
                DebugLog.i("农行支付")
                mView.abcBankPay(orderId, data.tn, data)
            }
            80 -> {
                DebugLog.i("工行支付")
                mView.icbcBankPay(orderId, data)
            }
            91 -> {//小浦支付
                DebugLog.i("小浦支付")
                mView.xiaoPuPay(orderId, data.tn, data)
            }
            99 -> {//中信银行钱包
                DebugLog.i("中信银行支付")
                mView.zhongXinBankPay(orderId, data.tn, data)
            }
            102 -> {
                DebugLog.i("建行钱包")
                checkCcbState(orderId, data)
            }
            103 -> {
                DebugLog.i("中国银行")
                mView.chinaBankState(orderId, data)
            }
            else -> {
                mView.otherPay(orderId, data)
            }
        }
    }

    /**
     * Looks up wallet state for the stored user and then always calls ccbPay. The last argument is
     * 0 only when the body's code is 200, and 1 for any other code, a null body or a network
     * failure.
     */
    private fun checkCcbState(orderId: String?, data: CreateOrderBean.DataBean) {
        val config = Config(EjyApp.getContext())
        // The user id is read as an int from Config and sent as its string form.
        val userId = config.getInt("user_id")
        mModel?.checkCcbState("$userId", object : Callback<WalletBean> {
            override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
                val ccbBean = response.body()
                if (ccbBean?.code == 200) {
                    mView.ccbPay(orderId, data, 0)
                } else {
                    mView.ccbPay(orderId, data, 1)
                }
            }

            override fun onFailure(call: Call<WalletBean>, t: Throwable) {
                mView.ccbPay(orderId, data, 1)
            }

        })
    }

    /**
     * Registers the app id on a fresh API instance and returns only whether WeChat is installed;
     * no supported-API check is made.
     */
    private fun isWXAppInstalledAndSupported(): Boolean {
        val api = WXAPIFactory.createWXAPI(mContext, null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        return api.isWXAppInstalled
    }

    /**
     * The server's checks run in a fixed order: certification, then payment password, then
     * success. The first missing item shows its dialog and stops. For example, hadCertification 1
     * with hadPwd 0 shows only the set-password dialog.
     */
    private fun checkCardState(activity: Activity, originalCost: String?) {
        mContext = activity
        mView.showLoading()
        mModel?.checkCardState(object : Callback<UserPaymentStateBean> {
            override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
                mView.hideLoading()
                // Non-200 HTTP codes are dropped silently after loading is hidden.
                if (response.code() == 200) {
                    val data = response.body() as UserPaymentStateBean?
                    if (data == null) {
                        mView.showToast("检查卡状态失败")
                        return
                    }
                    if (data.code == 200) {
                        val userPaymentInfo = data.data
                        if (userPaymentInfo == null) {
                            mView.showToast("检查卡状态失败")
                            return
                        }
                        //显示没有认证的弹框
                        if (userPaymentInfo.hadCertification == 0) {
                            val dialog = NoTiTleUniformDialog(mContext, sendLayoutVisiable = true)
                            dialog.setDialogDesc("您还未进行实名认证，请先认证")
                            dialog.setPositiveStr("去认证")
                            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                dialog.dismiss()
                                val intent = Intent(activity, QualifyCenterActivity::class.java)
                                intent.putExtra("qualify_state", 0)
                                intent.putExtra("select_pay", true)
                                activity.startActivity(intent)
                            })
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return
                        }
                        //显示没有设置密码的弹框
                        if (userPaymentInfo.hadPwd == 0) {
                            val dialog = NoTiTleUniformDialog(activity, sendLayoutVisiable = true)
                            dialog.setDialogDesc(activity.resources.getString(R.string.setPwd))
                            dialog.setPositiveStr(activity.resources.getString(R.string.tosetPwd))
                            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                dialog.dismiss()
                                val intent: Intent
                                intent = Intent(activity, SetPayPasswordActivity::class.java)
                                intent.putExtra("title_text", "设置密码")
                                activity.startActivity(intent)
                            })
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                            return
                        }
                        // Both checks passed. The view receives the order id saved by createOrder.
                        mView.checkCardStateSuccess(orderId, originalCost)
                    } else {
                        // Code 666 shows a dialog that cannot be cancelled. Its only button logs
                        // the user out, and the server message replaces the default text when it
                        // is not empty.
                        if (data.code == 666) {//重复登录异常
                            val dialog = NoTiTleUniformDialog(mContext, sendLayoutVisiable = true)
                            val s = data.msg
                            if (TextUtils.isEmpty(s)) dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录") else dialog.setDialogDesc(s)
                            dialog.setCancelable(false)
                            dialog.setPositiveStr("确定")
                            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                dialog.dismiss()
                                MyOkhttpUtils.loginOut(mContext)
                            })
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                        } else {
                            mView.showToast(data.msg)
                        }
                    }
                }
            }

            // A network failure only hides loading; no message is shown.
            override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
                mView.hideLoading()
            }
        })
    }

    /**
     * Pays the order from the last createOrder with the card password and the given type. The
     * reply is an AES-encrypted string, decoded the same way as in createOrder.
     */
    fun eCardPay(activity: Activity, pwd: String, mPayWay: Int) {
        val map = HashMap<String, String>()
        map["orderId"] = "$orderId"
        map["password"] = pwd
        map["type"] = "$mPayWay"
        mView.showLoading()
        mModel?.toEcardPay(map, object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                mView.hideLoading()
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                mView.hideLoading()
                DebugLog.i("卡支付结果：" + response.code())
                val string = response.body() as String?
                if (TextUtils.isEmpty(string)) {
                    mView.showToast("数据获取失败")
                    return
                }
                val decrypt = AESCipher.aesDecryptString(string)
                if (TextUtils.isEmpty(decrypt)) {
                    mView.showToast("数据解密失败")
                    return
                }
                val data = Gson().fromJson(decrypt, OilCarPayResultBean::class.java)
                if (data == null) {
                    mView.showToast("数据获取失败")
                    return
                }
                if (data.code == 200) {
                    val dataBean = data.data
                    if (dataBean == null) {
                        mView.showToast("支付失败")
                        return
                    }
                    // isPaySuccess wins. Otherwise frozeState 0 means a wrong password and 1 a
                    // frozen account, and any other value shows nothing.
                    if (dataBean.isPaySuccess) {
                        mView.ecardPaySuccess()//支付成功
                    } else {
                        val frozeState = dataBean.frozeState
                        when (frozeState) {
                            0 -> {//密码错误
                                // The wrong-password dialog falls back to a default message when
                                // showMsg is empty. Its negative button starts the forgot-password
                                // path and its positive button retries.
                                val dialog = NoTiTleUniformDialog(activity)
                                val showMsg = dataBean.showMsg
                                if (TextUtils.isEmpty(showMsg)) dialog.setDialogDesc("密码错误") else dialog.setDialogDesc(showMsg)
                                dialog.setNegative("忘记密码")
                                dialog.setPositiveStr("重试")
                                dialog.setOnNegativeBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    // Forgot password first fetches the identity audit status. The
                                    // view then decides what to show through auditStateSuccess.
                                    getAccountInfoTask(activity) // 忘记密码(身份审核)
                                })
                                dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    // Retry asks the view to show the password input again; no
                                    // request is made here.
                                    mView.resetShowPwdInputDialog()
                                })
                                dialog.show()
                                VdsAgent.showDialog(dialog)
                            }
                            1 -> {//账户被冻结
                                val dialog = NoTiTleUniformDialog(activity, sendLayoutVisiable = true)
                                val showMsg = dataBean.showMsg
                                if (TextUtils.isEmpty(showMsg)) dialog.setDialogDesc("账户被冻结") else dialog.setDialogDesc(showMsg)
                                dialog.setPositiveStr(activity.resources.getString(R.string.sure))
                                dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    // After the user confirms the frozen state, the view is asked
                                    // to reload the payment way list.
                                    mView.resetGetPayWayList()
                                })
                                dialog.show()
                                VdsAgent.showDialog(dialog)
                            }
                        }
                    }
                } else {
                    mView.showToast(data.msg)
                }
            }
        })
    }

    /**
     * 获取身份审核状态
     */
    private fun getAccountInfoTask(activity: Activity) {
        // Stores the activity so the 666 dialog and logout below use it.
        mContext = activity
        mView.showLoading()
        mModel?.identityAuditStateBean(object : Callback<IdentityAuditStateBean> {
            override fun onResponse(call: Call<IdentityAuditStateBean>, response: Response<IdentityAuditStateBean>) {
                mView.hideLoading()
                if (response.code() == 200) {
                    val accountInfoBean = response.body() as IdentityAuditStateBean?
                    if (accountInfoBean == null) {
                        mView.showToast("检查身份状态失败")
                        return
                    }
                    when (accountInfoBean.code) {
                        200 -> {
                            val identityInfo = accountInfoBean.data
                            if (identityInfo == null) {
                                mView.showToast("检查身份状态失败")
                                return
                            }
                            // An empty status ends silently, with no toast and no callback.
                            if (!TextUtils.isEmpty(identityInfo.status)) {
                                mView.auditStateSuccess(identityInfo.status)
                            }
                        }
                        666 -> {
                            val dialog = NoTiTleUniformDialog(mContext, sendLayoutVisiable = true)
                            val s = accountInfoBean.msg
                            if (TextUtils.isEmpty(s)) dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录") else dialog.setDialogDesc(s)
                            dialog.setCancelable(false)
                            dialog.setPositiveStr("确定")
                            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                dialog.dismiss()
                                MyOkhttpUtils.loginOut(mContext)
                            })
                            dialog.show()
                            VdsAgent.showDialog(dialog)
                        }
                        else -> mView.showToast(accountInfoBean.msg)
                    }
                }
            }

            override fun onFailure(call: Call<IdentityAuditStateBean>, t: Throwable) {
                mView.hideLoading()
            }
        })
    }

    //获取无卡支付银行列表
    fun getBankList(payWay: Int, bankType: Int) {
        // The payWay parameter shadows the field, so this request neither reads nor changes the
        // stored pay way.
        val map = HashMap<String, String>()
        map["payType"] = "$payWay"
        map["bankType"] = "$bankType"
        mView.showLoading()
        mModel?.getPayWayList(map, object : Callback<NoCardBankListBean> {
            override fun onFailure(call: Call<NoCardBankListBean>, t: Throwable) {
                mView.hideLoading()
                DebugLog.e("获取无卡支付银行列表异常" + "$t")
            }

            override fun onResponse(call: Call<NoCardBankListBean>, response: Response<NoCardBankListBean>) {
                mView.hideLoading()
                val noCardBankListBean = response.body()
                if (noCardBankListBean == null) {
                    mView.showToast("数据异常")
                    return
                }
                DebugLog.e(Gson().toJson(noCardBankListBean))
                if (noCardBankListBean.code == 200) {
                    val orderData = noCardBankListBean.data
                    if (orderData != null) {
                        val payName = orderData.bankName
                        val userBankInfos = orderData.userBankInfos
                        // The bank name and the user's saved bank cards go to the view together. A
                        // null data object shows the generic toast instead.
                        mView.getNoCardBankList(payName, userBankInfos)
                    } else {
                        mView.showToast("数据异常")
                    }
                } else {
                    mView.showToast(noCardBankListBean.msg)
                }
            }
        })
    }

    /**
     * The common request fields are built by hand into a map of Any, because reqParamStr holds a
     * nested map with the order id.
     */
    fun getIcbcData(context: Context, orderId: String) {
        // 取网络请求需要的公共参数
        val config = Config(EjyApp.getContext())
        val mAppUtils = AppUtils(EjyApp.getContext())
        val map = HashMap<String, Any>()
        // nonce, timestamp and sign each take a separate clock reading, so they can differ by a
        // millisecond or two.
        map["nonce"] = "${System.currentTimeMillis()}"
        map["timestamp"] = "${System.currentTimeMillis()}"
        map["sign"] = "${System.currentTimeMillis()}"
        map["osType"] = "2"
        map["version"] = mAppUtils.versionName
        map["userId"] = "${config.getInt("user_id")}"
        map["methodName"] = "FENLERA_TRADE_PAY"
        val reqParamToMap = HashMap<String, String>()
        reqParamToMap["orderId"] = orderId
        map["reqParamStr"] = reqParamToMap
        mView.showLoading("支付中")
        mModel?.getIcbcData(map, object : Callback<IcbcBean> {
            override fun onFailure(call: Call<IcbcBean>, t: Throwable) {
                DebugLog.i(Gson().toJson(t))
                mView.hideLoading()
            }

            override fun onResponse(call: Call<IcbcBean>, response: Response<IcbcBean>) {
                DebugLog.i(Gson().toJson(response))
                mView.hideLoading()
                try {
                    val body = response.body() as IcbcBean
                    // status is compared as the string "200", unlike the int codes used elsewhere.
                    // Any other status only hides loading.
                    if (body.status == "200") {
                        val data = body.data
                        val tn = data!!.tn
                        val intent = Intent(context, KWebActivity::class.java)
                        // The returned tn is given to KWebActivity as its web data; the payment
                        // continues in that screen.
                        intent.putExtra(KWebActivity.webDataKey, tn)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    mView.showToast("支付异常$e")
                }

            }
        })
    }

    /**
     * Asks the server to send a verification code for the chosen saved card. No loading indicator
     * is shown.
     */
    fun sendBankCode(mOrderId: String?, userBankId: Int, currentPayWay: Int, bankPayType: Int) {
        val map = HashMap<String, String>()
        map["orderId"] = "$mOrderId"
        map["userBankId"] = "$userBankId"
        map["payType"] = "$currentPayWay"
        map["bankType"] = "$bankPayType"
        mModel?.sendBankCode(map, object : Callback<NoCardSendCodeBean> {
            override fun onFailure(call: Call<NoCardSendCodeBean>, t: Throwable) {
                // A network failure shows only a toast. Unlike the other failure paths,
                // sendBankCodeFail is not called.
                mView.showToast("数据异常$t")
            }

            override fun onResponse(call: Call<NoCardSendCodeBean>, response: Response<NoCardSendCodeBean>) {
                val noCardSendCodeBean = response.body()
                if (noCardSendCodeBean == null) {
                    mView.showToast("数据异常")
                    mView.sendBankCodeFail()
                    return
                }
                if (noCardSendCodeBean.code == 200) {
                    val result = noCardSendCodeBean.data?.result
                    // Either "1" or "000000" counts as sent. Any other result shows retMsg, or the
                    // default text when it is null, and reports failure.
                    if (result == "1" || result == "000000") {
                        mView.sendBankCodeSuccess()
                    } else {
                        mView.showToast(noCardSendCodeBean.data?.retMsg ?: "数据异常")
                        mView.sendBankCodeFail()
                    }
                } else {
                    mView.showToast(noCardSendCodeBean.msg)
                    mView.sendBankCodeFail()
                }
            }
        })
    }

    /**
     * The verification code is sent under the "password" key. A null code or order id is sent as
     * the text "null".
     */
    fun noCardPay(mOrderId: String?, codeText: String?, currentPayWay: Int, bankPayType: Int) {
        val map = HashMap<String, String>()
        map["orderId"] = "$mOrderId"
        map["password"] = "$codeText"
        map["payType"] = "$currentPayWay"
        map["bankType"] = "$bankPayType"
        mView.showLoading("支付中")
        mModel?.noCardPay(map, object : Callback<NoCardPayBean> {
            override fun onFailure(call: Call<NoCardPayBean>, t: Throwable) {
                mView.showToast("支付失败$t")
                mView.hideLoading()
            }

            override fun onResponse(call: Call<NoCardPayBean>, response: Response<NoCardPayBean>) {
                mView.hideLoading()
                DebugLog.e("无卡支付成功结果：" + Gson().toJson(response.body()))
                try {
                    val noCardPayBean = response.body() as NoCardPayBean
                    if (noCardPayBean.code == 200) {
                        val data = noCardPayBean.data
                        if (data != null) {
                            // Success needs only one of orderState "1" or result "1". Otherwise
                            // retMsg is appended to the error toast.
                            if (data.orderState == "1" || data.result == "1") {//支付成功
                                mView.noCardPaySuccess()
                            } else {
                                mView.showToast("支付异常," + data.retMsg)
                            }
                        } else {
                            // This branch runs only under code 200, so the number it shows is
                            // always 200.
                            mView.showToast("支付异常,错误码" + noCardPayBean.code)
                        }
                    } else {
                        mView.showToast(noCardPayBean.msg)
                    }
                } catch (e: Exception) {
                    mView.showToast("支付异常" + "$e")
                }

            }
        })
    }

    //保存ArId
    fun saveArId(arId: String) {
        // The id is sent under the key openId; the response reports account opening.
        var map = HashMap<String, String>()
        map["openId"] = arId
        mModel?.saveArId(map, object : Callback<WalletBean> {
            override fun onFailure(call: Call<WalletBean>, t: Throwable) {
                DebugLog.e("$t")
            }

            override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
                // A null body returns silently. A network failure is only logged.
                val walletBean = response.body() ?: return
                if (walletBean.code == 200) {
                    mView.showToast("开户成功")
                } else {
                    mView.showToast(walletBean.msg)
                }
            }
        })
    }

    //删除ArId
    fun deleteArId(userId: String) {
        // Sends only the user id. Success shows the account-closed toast, and any other code shows
        // the server message.
        mModel?.deleteArId(userId, object : Callback<WalletBean> {
            override fun onFailure(call: Call<WalletBean>, t: Throwable) {
                DebugLog.e("$t")
            }

            override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
                // As in saveArId, a null body ends the callback with nothing shown.
                var walletBean = response.body() ?: return
                if (walletBean.code == 200) {
                    mView.showToast("销户成功")
                } else {
                    mView.showToast(walletBean.msg)
                }
            }
        })
    }


}
