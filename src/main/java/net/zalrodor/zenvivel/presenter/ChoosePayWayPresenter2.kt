/*
 * Drives a checkout screen: it loads coupons and payment methods, creates an order, and then sends
 * the created order down one payment path. Each method starts a request on ChoosePayWayModel2, and
 * its Retrofit callback reports back to ChoosePayWayView2, showing and hiding the loading UI
 * around the request. createOrder has to finish first: it stores the activity, the chosen pay way
 * and the order's orderSign, and toChoosePayWay, checkCardState and eCardPay read these fields
 * later. Order creation and card payment get an AES-encrypted string that is decrypted and then
 * parsed with Gson. The other requests get typed bodies. In checkCardState and getAccountInfoTask,
 * server code 666 opens a dialog that forces logout.
 */
package net.zalrodor.zenvivel.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.ChoosePayWayModel2
import net.zalrodor.zenvivel.model.ChoosePayWayView2
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IcbcBean
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.NoCardPayBean
import net.zalrodor.zenvivel.model.NoCardSendCodeBean
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.model.UserPaymentStateBean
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
 * Keeps state between calls in mContext, payWay and orderId, so results depend on call order.
 * mView is the non-null constructor argument, so the safe calls on it never skip anything.
 */
class ChoosePayWayPresenter2(val mView: ChoosePayWayView2) : MvpPresenter<ChoosePayWayView2>() {

    /**
     * Set by createOrder, checkCardState and getAccountInfoTask. Dialogs, toasts, the WeChat API
     * and loginOut use it as their context.
     */
    private var mContext: Activity? = null
    private var mModel: ChoosePayWayModel2? = ChoosePayWayModel2()
    /**
     * Stays -1 until createOrder stores the caller's pay way. toChoosePayWay then switches on it.
     */
    private var payWay: Int = -1
    /**
     * Stays null until a created order's orderSign is stored. eCardPay and checkCardStateSuccess
     * read it.
     */
    private var orderId: String? = null

    /** 获取优惠券 */
    fun getDiscountData(map: HashMap<String, String>) {
        // On a network failure the user only gets a toast; the view's coupon state is not touched.
        mModel?.getDiscountData(map, object : Callback<ChoosePayDiscountBean> {
            override fun onFailure(call: Call<ChoosePayDiscountBean>, t: Throwable) {
                mView.showToast("获取优惠券失败")
            }

            override fun onResponse(call: Call<ChoosePayDiscountBean>, response: Response<ChoosePayDiscountBean>) {
                // A null body makes the cast throw. That exception is caught and only logged, so a
                // failed HTTP status gives the user no message.
                try {
                    val model = response.body() as ChoosePayDiscountBean
                    if (model.code == 200) {

                        val data = model.data
                        if (data == null) {
                            mView.showToast("获取优惠券失败")
                            return
                        }
                        mView.showCouponsData(data)
                    } else {
                        mView.showToast(model.msg)
                    }
                } catch (e: Exception) {
                    DebugLog.e("获取优惠券 $e")
                }

            }
        })
    }

    /** 获取支付方式 */
    fun getPaymentList(map: HashMap<String, String>, type: Int) {
        // Only type -1 shows the spinner; other types refresh without one. hideLoading still runs
        // on every path through the finally block or onFailure.
        if (type == -1) {
            mView?.showLoading()
        }
        mModel?.getPaymentList(map, object : Callback<PayWayListBean> {
            override fun onFailure(call: Call<PayWayListBean>, t: Throwable) {
                mView?.showToast("获取支付方式失败")
                mView?.hideLoading()
            }

            override fun onResponse(call: Call<PayWayListBean>, response: Response<PayWayListBean>) {

                try {
                    val model = response.body() as PayWayListBean
                    if (model.code == 200) {
                        val data = model.data
                        // A null data list ends the call without a toast, but the finally block
                        // still hides the loading UI.
                        if (data == null) {
                            return
                        } else {
                            mView.showPayWayList(data)
                        }
                    } else {
                        mView.showToast(model.msg)
                    }
                } catch (e: Exception) {
                    mView.showToast("获取支付方式异常")
                } finally {
                    mView?.hideLoading()
                }
            }
        })
    }

    /** 创建订单 */
    fun createOrder(activity: AppCompatActivity, map: HashMap<String, String>, originalCost: String?, mPayWay: Int, type: Int, msg: String = "支付中") {
        // These two fields are saved before the request because the async callback passes them to
        // toChoosePayWay and checkCardState after this method returns.
        mContext = activity
        payWay = mPayWay
        mView?.showLoadingWithMsg(msg)
        // The body comes back as a plain String holding an encrypted payload, not as a typed bean.
        mModel?.createOrder(map, object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                mView?.hideLoading()
                DebugLog.e("创建订单失败：$t")
                mView?.showToast("创建订单失败，请检查网络后重试")
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                mView?.hideLoading()
                DebugLog.e("创建订单：" + response.code())
                // The payload is decrypted only for HTTP 200. Any other status shows a generic
                // failure toast.
                if (response.code() == 200) {
                    val model = response.body() as String?
                    if (TextUtils.isEmpty(model)) {
                        mView?.showToast("创建订单失败")
                        return
                    }
                    // Four checks in a row each stop with the same failure toast: empty body,
                    // empty decryption result, null Gson result, then null data under code 200.
                    val dataStr = AESCipher.aesDecryptString(model)
                    if (TextUtils.isEmpty(dataStr)) {
                        mView?.showToast("创建订单失败")
                        return
                    }
                    val orderModel = Gson().fromJson(dataStr, CreateOrderBean::class.java)
                    if (orderModel == null) {
                        mView?.showToast("创建订单失败")
                        return
                    }
                    if (orderModel.code == 200) {
                        val data = orderModel.data
                        if (data == null) {
                            mView?.showToast("创建订单失败")
                            return
                        }
                        // The order data is put on the application-wide dataBox, so it outlives
                        // this presenter.
                        val orderData = EjyApp.getInstance().dataBox
                        orderData.createOrderData = data
                        // orderSign becomes the orderId that later card-payment and view callbacks
                        // receive.
                        orderId = data.orderSign

                        toChoosePayWay(data, originalCost, type)

                    } else {
                        mView?.showToast(orderModel.msg)
                    }
                } else {
                    mView?.showToast("创建订单失败")
                }
            }
        })
    }

    /**
     * A type of 1 means card payment and goes through the certification and password checks. Any
     * other type dispatches on the payWay saved by createOrder.
     */
    private fun toChoosePayWay(data: CreateOrderBean.DataBean?, originalCost: String?, type: Int) {
        if (data == null)
            return
        when (type) {

            1 -> {
                // mContext is never null here because createOrder set it before the request that
                // led to this call.
                checkCardState(mContext!!, originalCost)
            }
            else -> {
                when (payWay) {

                    1 -> {
                        // Pay way 1 copies the server's prepared fields one by one into a WeChat
                        // PayReq. If that output is missing, the order-failure string resource is
                        // shown.
                        val wxPayReqOutput = data.wxPayReqOutputI
                        if (wxPayReqOutput == null) {
                            Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                            return
                        }
                        val req = PayReq()
                        req.appId = wxPayReqOutput.appId
                        req.nonceStr = wxPayReqOutput.nonceStr
                        req.packageValue = wxPayReqOutput.getPackageValue()
                        req.partnerId = wxPayReqOutput.partnerId
                        req.prepayId = wxPayReqOutput.prepayId
                        req.sign = wxPayReqOutput.sign
                        req.timeStamp = wxPayReqOutput.timeStamp
                        EjyApp.getInstance().payType = 1//支付宝或微信
                        // This instance sends the request. A second instance is created inside
                        // isWXAppInstalledAndSupported just for the install check.
                        val api1: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
                        // checkArgs validates the request locally, so a malformed request never
                        // opens WeChat.
                        if (!req.checkArgs()) {
                            Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                        } else {
                            if (isWXAppInstalledAndSupported()) {
                                api1.sendReq(req)
                            } else {
                                Toast.makeText(mContext, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    // The codes 2, 69, 80, 70 and 91 each hand off to their own view method. For
                    // example, payWay 70 calls abcBankPay with data.tn, and 91 passes data.tn to
                    // xiaoPuPay the same way. The other three get only orderId and data.
                    2 -> {
                        DebugLog.i("支付宝支付")
                        mView.toAlipay(orderId, data)

                    }

                    69 -> {
                        DebugLog.i("银联支付")
                        mView.unionpay(orderId, data)
                    }
                    80 -> {
                        DebugLog.i("工行支付")
                        mView.icbcBankPay(orderId, data)
                    }
                    70 -> {
                        DebugLog.i("农行支付")
                        mView.abcBankPay(orderId, data.tn, data)

                    }
                    91 -> {
                        DebugLog.i("小浦支付")
                        mView.xiaoPuPay(orderId, data.tn, data)
                    }
                    else -> {
                        // Any code not matched above, including -1, goes to otherPay with the same
                        // orderId and data.
                        mView.otherPay(orderId, data)
                    }
                }
            }
        }

    }

    /**
     * 检测是否安装微信
     */
    private fun isWXAppInstalledAndSupported(): Boolean {
        // Registers the app id on a fresh API instance and returns only isWXAppInstalled. No
        // API-level support check is done, despite the method name.
        val api = WXAPIFactory.createWXAPI(mContext, null)
        api.registerApp("YOUR_WX_APP_ID")
        return api.isWXAppInstalled
    }


    /**
     * Checks, in order, identity certification, then whether a payment password is set. Only when
     * both pass does it call checkCardStateSuccess. A network failure or a non-200 HTTP status
     * just hides the loading UI with no message.
     */
    private fun checkCardState(activity: Activity, originalCost: String?) {
        mContext = activity
        mView?.showLoading()
        // The request takes no parameters, so the server must identify the user by the session.
        mModel?.checkCardState(object : Callback<UserPaymentStateBean> {
            override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
                mView?.hideLoading()

            }

            override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
                mView?.hideLoading()

                if (response.code() == 200) {

                    val model = response.body() as UserPaymentStateBean?
                    if (model == null) {
                        mView?.showToast("检查卡状态失败")
                        return
                    }
                    if (model.code == 200) {
                        val data = model.data
                        if (data == null) {
                            mView?.showToast("检查卡状态失败")
                            return
                        }
                        // An uncertified user goes to QualifyCenterActivity, with select_pay true.
                        if (data.hadCertification == 0) {

                            val dialog = NoTiTleUniformDialog(mContext, true)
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
                        } else {
                            // Certified users with no payment password get a dialog that opens
                            // SetPayPasswordActivity with a title extra. The payment stops here
                            // until the user tries again.
                            if (data.hadPwd == 0) {
                                val dialog = NoTiTleUniformDialog(activity, true)
                                dialog.setDialogDesc(activity.resources.getString(R.string.setPwd))
                                dialog.setPositiveStr(activity.resources.getString(R.string.tosetPwd))
                                dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(activity, SetPayPasswordActivity::class.java)
                                    intent.putExtra("title_text", "设置密码")
                                    activity.startActivity(intent)
                                })
                                dialog.show()
                            } else {
                                // Passes the orderId saved by createOrder, together with
                                // originalCost from that same call chain.
                                mView.checkCardStateSuccess(orderId, originalCost)
                            }

                        }

                    } else if (model.code == 666) {
                        // Code 666 is the case where the account is signed in on another device.
                        // The dialog shows the server message, or a default text when it is empty,
                        // and its only button calls MyOkhttpUtils.loginOut.
                        val dialog = NoTiTleUniformDialog(mContext, true)
                        val msg = model.msg
                        if (TextUtils.isEmpty(msg)) {
                            dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录")
                        } else {
                            dialog.setDialogDesc(msg)
                        }
                        // Set non-cancelable before show, leaving the logout button as the
                        // dialog's only action.
                        dialog.setCancelable(false)
                        dialog.setPositiveStr("确定")
                        dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                            dialog.dismiss()
                            MyOkhttpUtils.loginOut(mContext)
                        })
                        dialog.show()
                    } else {
                        mView?.showToast(model.msg)
                    }
                }

            }
        })
    }


    /** 电子卡支付 */
    fun eCardPay(activity: Activity, pwd: String, mPayWay: Int) {
        // Uses the orderId from the last successful createOrder. The password is sent under the
        // "password" key and the pay way under "type".
        val map = HashMap<String, String>()
        map.put("orderId", orderId.toString())
        map.put("password", pwd)
        map.put("type", mPayWay.toString())
        mView?.showLoading()
        // Like createOrder, the reply is an encrypted string that must be decrypted and then
        // parsed.
        mModel?.toEcardPay(map, object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                mView?.hideLoading()
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                mView?.hideLoading()
                DebugLog.i("卡支付结果：" + response.code())
                // A null body is turned into an empty string, so a single isEmpty check covers
                // both a missing and an empty reply.
                val model = response.body() ?: ""

                if (TextUtils.isEmpty(model)) {
                    mView?.showToast("数据获取失败")
                    return
                }
                val dataStr = AESCipher.aesDecryptString(model)
                if (TextUtils.isEmpty(dataStr)) {
                    mView?.showToast("数据解密失败")
                    return
                }
                val resultModel = Gson().fromJson(dataStr, OilCarPayResultBean::class.java)
                if (resultModel == null) {
                    mView?.showToast("数据获取失败")
                    return
                }
                // Code 200 with isPaySuccess false means the payment was refused. frozeState then
                // picks the dialog.
                if (resultModel.code == 200) {
                    val data = resultModel.data
                    if (data == null) {
                        mView?.showToast("支付失败")
                        return
                    }
                    if (data.isPaySuccess) {
                        mView?.ecardPaySuccess()
                    } else {
                        when (data.frozeState) {
                        //0:表示未冻结
                            0 -> {
                                // frozeState 0 means the account is not frozen, so this is a wrong
                                // password. "Forget password" starts getAccountInfoTask, and retry
                                // asks the view to show the password input again. Any frozeState
                                // other than 0 or 1 shows nothing.
                                val dialog = NoTiTleUniformDialog(activity)
                                val showMsg = data.showMsg
                                if (TextUtils.isEmpty(showMsg)) {
                                    dialog.setDialogDesc("密码错误")
                                } else {
                                    dialog.setDialogDesc(showMsg)
                                }
                                dialog.setNegative("忘记密码")
                                dialog.setPositiveStr("重试")
                                dialog.setOnNegativeBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    getAccountInfoTask(activity)
                                })
                                dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    mView.resetShowPwdInputDialog()
                                })
                                dialog.show()
                            }
                        //1：表示冻结(需要将界面刷新,刷新可用金额)
                            1 -> {
                                // frozeState 1 means the account is frozen. The single button asks
                                // the view to reload the payment list, which refreshes the
                                // available balance.
                                val dialog = NoTiTleUniformDialog(activity, true)
                                val showMsg = data.showMsg
                                if (TextUtils.isEmpty(showMsg)) {
                                    dialog.setDialogDesc("账户被冻结")
                                } else {
                                    dialog.setDialogDesc(showMsg)
                                }
                                dialog.setPositiveStr(activity.resources.getString(R.string.sure))
                                dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                    dialog.dismiss()
                                    mView.resetGetPayWayList()
                                })
                                dialog.show()
                            }
                        }

                    }
                } else {
                    mView.showToast(resultModel.msg)
                }
            }
        })
    }

    /**
     * Runs on the "forget password" path. It fetches the identity audit state and reports it to
     * the view; an empty status gives no callback and no message.
     */
    private fun getAccountInfoTask(activity: Activity) {
        mContext = activity
        mView?.showLoading()
        mModel?.identityAuditStateBean(object : Callback<IdentityAuditStateBean> {
            override fun onFailure(call: Call<IdentityAuditStateBean>, t: Throwable) {
                mView?.hideLoading()
            }

            override fun onResponse(call: Call<IdentityAuditStateBean>, response: Response<IdentityAuditStateBean>) {
                mView?.hideLoading()
                if (response.code() == 200) {
                    val bean = response.body() as IdentityAuditStateBean?
                    if (bean == null) {
                        mView?.showToast("检查身份状态失败")
                        return
                    }
                    // This uses the same code scheme as checkCardState: 200 is success, 666 forces
                    // logout, and anything else shows the server message.
                    when (bean.code) {
                        200 -> {
                            val data = bean.data
                            if (data == null) {
                                mView?.showToast("检查身份状态失败")
                                return
                            }
                            if (!TextUtils.isEmpty(data.status)) {
                                mView.auditStateSuccess(data.status)
                            }
                        }
                        // Same forced-logout dialog as in checkCardState, using the mContext set
                        // at the start of this method.
                        666 -> {
                            val dialog = NoTiTleUniformDialog(mContext, true)
                            val msg = bean.msg
                            if (TextUtils.isEmpty(msg)) {
                                dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录")
                            } else {
                                dialog.setDialogDesc(msg)
                            }
                            dialog.setCancelable(false)
                            dialog.setPositiveStr("确定")
                            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                                dialog.dismiss()
                                MyOkhttpUtils.loginOut(mContext)
                            })
                            dialog.show()
                        }
                        else -> {
                            mView?.showToast(bean.msg)
                        }
                    }

                }

            }
        })
    }

    /** 获取无卡支付银行列表 */
    fun getBankList(payWay: Int, bankType: Int) {
        // The payWay parameter hides the field of the same name, so this request never changes the
        // stored pay way.
        val map = HashMap<String, String>()
        map["payType"] = payWay.toString()
        map["bankType"] = bankType.toString()
        mView?.showLoading()
        mModel?.getPayWayList(map, object : Callback<NoCardBankListBean> {
            override fun onFailure(call: Call<NoCardBankListBean>, t: Throwable) {
                mView?.hideLoading()
                DebugLog.e("获取无卡支付银行列表异常" + t.toString())
            }

            override fun onResponse(call: Call<NoCardBankListBean>, response: Response<NoCardBankListBean>) {
                mView?.hideLoading()
                val model = response.body()
                // The whole response body is logged as JSON before the null check. This includes
                // the user's bank entries.
                DebugLog.e(Gson().toJson(model))
                if (model == null) {
                    mView.showToast("数据异常")
                    return
                }
                if (model.code == 200) {
                    val data = model.data
                    if (data != null) {
                        val operator = data.bankName
                        val bankList = data.userBankInfos
                        // bankName is passed to the view as the operator argument, next to the
                        // list of the user's bank entries.
                        mView.getNoCardBankList(operator, bankList)
                    } else {
                        mView.showToast("数据异常")
                    }
                } else {
                    mView?.showToast(model.msg)
                }

            }
        })
    }

    /**  发送无卡支付验证码 */
    fun sendBankCode(mOrderId: String?, userBankId: Int, currentPayWay: Int, bankPayType: Int) {
        // No loading UI is shown for this request. The null orderId is sent as whatever toString
        // gives.
        val map = HashMap<String, String>()
        map["orderId"] = mOrderId.toString()
        map["userBankId"] = userBankId.toString()
        map["payType"] = currentPayWay.toString()
        map["bankType"] = bankPayType.toString()
        mModel?.sendBankCode(map, object : Callback<NoCardSendCodeBean> {
            override fun onFailure(call: Call<NoCardSendCodeBean>, t: Throwable) {
                mView?.showToast("数据异常" + t.toString())
            }

            override fun onResponse(call: Call<NoCardSendCodeBean>, response: Response<NoCardSendCodeBean>) {
                val model = response.body()
                if (model == null) {
                    mView?.showToast("数据异常")
                    mView.sendBankCodeFail()
                    return
                }
                if (model.code == 200) {
                    if (model.data == null) {
                        mView?.showToast("数据异常")
                        mView.sendBankCodeFail()
                        return
                    }
                    val resultStr = model.data.result
                    // The success value can be either "1" or "000000". Any other result shows the
                    // server's retMsg and then reports failure.
                    if (resultStr == "1" || resultStr == "000000") {
                        mView.sendBankCodeSuccess()
                    } else {
                        mView.showToast(model.data.retMsg)
                        mView.sendBankCodeFail()
                    }
                } else {
                    // Every non-success path in onResponse pairs a toast with sendBankCodeFail.
                    // onFailure only shows a toast and never calls sendBankCodeFail.
                    mView?.showToast(model.msg)
                    mView.sendBankCodeFail()
                }

            }
        })
    }

    /** 支付 */
    fun noCardPay(mOrderId: String?, codeText: String?, currentPayWay: Int, bankPayType: Int) {
        // The verification code the user entered is sent under the "password" key, in the same
        // request shape as sendBankCode.
        val map = HashMap<String, String>()
        map["orderId"] = mOrderId.toString()
        map["password"] = codeText.toString()
        map["payType"] = currentPayWay.toString()
        map["bankType"] = bankPayType.toString()
        mView.showLoadingWithMsg("支付中")
        mModel?.noCardPay(map, object : Callback<NoCardPayBean> {
            override fun onFailure(call: Call<NoCardPayBean>, t: Throwable) {
                mView?.showToast("支付失败" + t.toString())
                mView?.hideLoading()
            }

            override fun onResponse(call: Call<NoCardPayBean>, response: Response<NoCardPayBean>) {
                mView.hideLoading()
                // Logs the body before the cast. A null body makes the cast below throw, and the
                // catch shows the exception text.
                DebugLog.e("无卡支付成功结果：" + Gson().toJson(response.body()))
                try {
                    val model = response.body() as NoCardPayBean
                    if (model.code == 200) {
                        val data = model.data
                        if (data != null) {
                            // Either orderState "1" or result "1" counts as success. For example,
                            // orderState "0" with result "1" still calls noCardPaySuccess.
                            if (data.orderState == "1" || data.result == "1") {
                                mView.noCardPaySuccess()
                            } else {
                                mView?.showToast("支付异常," + data?.retMsg)
                            }
                        } else {
                            mView?.showToast("支付异常,错误码" + model.code)
                        }

                    } else {
                        mView?.showToast(model.msg)
                    }
                } catch (e: Exception) {
                    mView?.showToast("支付异常" + e.toString())
                }
            }
        })
    }


    /**
     * Builds a request envelope for the FENLERA_TRADE_PAY method, with the order id nested in
     * reqParamStr. If the server accepts it, the returned tn is opened in KWebActivity.
     */
    fun getIcbcData(context: Context, orderId: String) {
        // Config and AppUtils are built on the application context, not on the context argument.
        // The argument is used only to start KWebActivity.
        val config = Config(EjyApp.getContext())
        val utils = AppUtils(EjyApp.getContext())
        val map3 = HashMap<String, String>()
        map3["orderId"] = orderId
        val info_params = HashMap<String, Any>()
        // nonce and timestamp are both the current epoch milliseconds as strings, each read in its
        // own call.
        info_params["nonce"] = "" + System.currentTimeMillis()
        info_params["timestamp"] = "" + System.currentTimeMillis()
        info_params["sign"] = "" + System.currentTimeMillis()
        info_params["osType"] = "2"
        info_params["version"] = utils.versionName
        // userId comes from the int stored under "user_id" in Config, turned into a string.
        info_params["userId"] = "" + config.getInt("user_id")
        info_params["methodName"] = "FENLERA_TRADE_PAY"
        // The order id goes inside a nested map under reqParamStr, not at the top level of the
        // envelope.
        info_params["reqParamStr"] = map3
        mView.showLoadingWithMsg("支付中")
        mModel?.getIcbcData(info_params, object : Callback<IcbcBean> {
            // On a network failure the loading UI is hidden and nothing is shown to the user.
            override fun onFailure(call: Call<IcbcBean>, t: Throwable) {
                DebugLog.i(Gson().toJson(t))
                mView?.hideLoading()
            }

            override fun onResponse(call: Call<IcbcBean>, response: Response<IcbcBean>) {
                DebugLog.i(Gson().toJson(response))
                mView?.hideLoading()
                try {
                    val model = response.body() as IcbcBean
                    // Here success is the string "200" in status. The other beans in this file use
                    // an integer code.
                    if (model.status == "200") {
                        // A null data makes the !! throw, and the catch shows that as a
                        // payment-error toast. Any status other than "200" does nothing at all.
                        val data = model.data!!
                        val tn = data.tn

                        val intent = Intent(context, KWebActivity::class.java)
                        // The tn is passed to KWebActivity under its webDataKey extra, and that
                        // activity handles the rest of the payment.
                        intent.putExtra(KWebActivity.webDataKey, tn)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    mView?.showToast("支付异常" + e.toString())
                }

            }
        })
    }
}
