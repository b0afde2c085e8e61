/*
 * Drives payment on the pay screen: it loads the payment methods, creates an order and then starts
 * the payment through the chosen channel. getPayWayList and toEcardPay each make one request and
 * report back to mView. toPay stores the chosen way and the activity, may ask the user to confirm
 * the amount, and then calls createOrder. On success, createOrder decrypts the AES body, stores
 * the order and its orderSign, and calls toChoosePayWay. toChoosePayWay reads mCurrentPayWay,
 * mContext and orderId, so toPay must run before its callbacks arrive.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KPayActivity
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IPayView
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.model.PayModel
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.PhoneUtils
import net.zalrodor.zenvivel.utils.cryptoutils.AESCipher
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog

class PayPresenter(val mView: IPayView) : BasePresenter<IPayView>() {
    private var mModel: PayModel? = PayModel()
    /**
     * An amount at or above this asks for confirmation first: "1000" gives 1000.0 >= 1000.0, so
     * the dialog shows, while "999.99" goes straight to createOrder.
     */
    private val MoneyMax = 1000.0
    /**
     * An amount at or below this also asks for confirmation, so "0" or "-5" shows the dialog.
     */
    private var MoneyMin = 0.0
    /**
     * Stays -1 until toPay sets it; in toChoosePayWay any value other than 1 or 2, -1 included,
     * takes the e-card branch.
     */
    private var mCurrentPayWay = -1
    /**
     * Set only by toPay; it is the Context for the toasts and WXAPI instances in toChoosePayWay,
     * and it is null before toPay.
     */
    private var mContext: KPayActivity? = null
    /**
     * Taken from orderSign after createOrder succeeds, and passed to mView.toECardPay.
     */
    private var orderId: String? = null

    /**
     * 获取支付方式列表
     */
    fun getPayWayList(context: Context, map: HashMap<String, String>) {
        // Every callback path below calls hideLoading first, so the spinner is cleared whatever
        // the outcome.
        mView.showLoading()
        mModel?.getPayWayList(map, object : retrofit2.Callback<ChoosePayWayBean> {
            override fun onFailure(call: retrofit2.Call<ChoosePayWayBean>, t: Throwable) {
                // A network failure only hides the spinner and shows no message.
                mView.hideLoading()
            }

            override fun onResponse(call: retrofit2.Call<ChoosePayWayBean>, response: retrofit2.Response<ChoosePayWayBean>) {
                mView.hideLoading()
                DebugLog.e("response：" + response.code())
                // A non-200 HTTP status is dropped without a message.
                if (response.code() == 200) {
                    val bean = response.body() as ChoosePayWayBean
                    // bean.code is the server's business code and is separate from the HTTP status
                    // checked above.
                    if (bean.code == 200) {
                        // The return inside run leaves onResponse, so a missing data block stops
                        // here after the toast.
                        val data: ChoosePayWayBean.DataBean = bean.data ?: run {
                            mView.showToast("获取数据失败")
                            return
                        }
                        val list: List<ChoosePayWayBean.DataBean.PaymentsBean>? = data.payments
                        if (list == null || list.isEmpty()) {
                            mView.showToast("获取支付方式失败")
                            return
                        }
                        val defaultPayType = data.defaultPayType
                        // The view gets the default type together with a non-empty list.
                        mView.getPayWayList(defaultPayType, list)
                    } else if (bean.code == 666) {
                        val msg = bean.msg
                        // Business code 666 passes the context and server message to
                        // PhoneUtils.toLogout instead of showing a toast.
                        PhoneUtils.toLogout(context, msg)
                    } else {
                        mView.showToast(bean.msg)
                    }
                }
            }
        })
    }


    /**
     * 去支付
     */
    fun toPay(activity: KPayActivity, map: HashMap<String, String>, currentPayWay: Int, mActualCost: String) {
        mCurrentPayWay = currentPayWay
        mContext = activity
        //如果订单金额大于等于最大金额或小于等于最小金额时，需做弹框处理
        if ((mActualCost.toDouble() >= MoneyMax) || (mActualCost.toDouble() <= MoneyMin)) {
            val dialog = NoTiTleUniformDialog(activity)
            dialog.setDialogDesc(activity.resources.getString(R.string.confirm_pay) + mActualCost + "元?")
            dialog.setPositiveStr("确认")
            dialog.setNegative("取消")
            // Cancel only dismisses the dialog, so no order is created.
            dialog.setOnNegativeBtnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            // Only the positive button goes on to createOrder.
            dialog.setOnPositiveBtnClickListener(View.OnClickListener {
                dialog.dismiss()
                //支付逻辑
                createOrder(map)
            })
            dialog.show()
            VdsAgent.showDialog(dialog)
        } else {
            createOrder(map)
        }
    }

    /**
     * 创建订单
     */
    private fun createOrder(map: HashMap<String, String>) {
        // Logs the whole request map as JSON.
        DebugLog.e("创建订单的入参：" + Gson().toJson(map))
        mView.showLoading("支付中")
        // The response is typed as String because the body comes back encrypted and is decrypted
        // below before Gson parses it.
        mModel?.createOrder(map, object : retrofit2.Callback<String> {
            override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {
                mView.hideLoading()
                DebugLog.e("创建订单失败：$t")
                mView.showToast("创建订单失败，请检查网络后重试")
            }

            override fun onResponse(call: retrofit2.Call<String>, response: retrofit2.Response<String>) {
                mView.hideLoading()
                DebugLog.e("创建订单：" + response.code())
                if (response.code() == 200) {
                    val res = response.body() as String?
                    if (TextUtils.isEmpty(res)) {
                        mView.showToast("数据获取失败")
                        return
                    }
                    // An empty result here is treated as a failed decryption and is reported
                    // separately from an empty body.
                    val result = AESCipher.aesDecryptString(res)
                    if (TextUtils.isEmpty(result)) {
                        mView.showToast("数据解密失败")
                        return
                    }
                    val bean = Gson().fromJson(result, CreateOrderBean::class.java)
                    if (bean == null) {
                        mView.showToast("数据获取失败")
                        return
                    }
                    if (bean.code == 200) {
                        val data = bean.data ?: run {
                            mView.showToast("数据获取失败")
                            return
                        }
                        // The order data is saved in the app-wide data box before any payment
                        // starts, so it outlives this presenter.
                        EjyApp.getInstance().getDataBox().setCreateOrderData(data)
                        // orderId is assigned before toChoosePayWay because the e-card branch
                        // reads it.
                        orderId = data.orderSign
                        toChoosePayWay(data)
                    } else {
                        mView.showToast(bean.msg)
                    }
                }
            }
        })
    }

    /**
     * 选择支付方式
     */
    private fun toChoosePayWay(data: CreateOrderBean.DataBean) {
        when (mCurrentPayWay) {
            1 -> {
                //微信支付
                val wxPayReqOutputI = data.wxPayReqOutputI
                if (wxPayReqOutputI == null) {
                    val toast = Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    return
                }
                val req = PayReq()
                req.appId = wxPayReqOutputI.appId
                req.nonceStr = wxPayReqOutputI.nonceStr
                req.packageValue = wxPayReqOutputI.packageValue
                req.partnerId = wxPayReqOutputI.partnerId
                req.prepayId = wxPayReqOutputI.prepayId
                req.sign = wxPayReqOutputI.sign
                req.timeStamp = wxPayReqOutputI.timeStamp
                // The pay type is recorded as 1 before the request goes to WeChat.
                EjyApp.getInstance().setPayType(1) //支付方式
                val iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
                // checkArgs is the WeChat SDK's own check of the PayReq fields; if it fails, the
                // same generate_order_fail toast is shown.
                if (!req.checkArgs()) {
                    val toast = Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                } else {
                    // sendReq runs only when isWXAppInstalledAndSupported returns true; otherwise
                    // a long toast asks the user to install WeChat.
                    if (isWXAppInstalledAndSupported()) {
                        iwxapi.sendReq(req)
                    } else {
                        val toast = Toast.makeText(mContext, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG)
                        toast.show()
                        VdsAgent.showToast(toast)
                    }
                }
            }
            2 -> {
                //支付宝支付
                DebugLog.i("支付宝支付")
                // For way 2 the whole order data goes to the view, which starts Alipay itself.
                mView.toAlipay(data)
            }
            else -> {
                // Any other way, -1 included, goes to the e-card flow with the orderId saved in
                // createOrder.
                mView.toECardPay(orderId)
            }
        }
    }

    /**
     * 判断微信是否客户端已安装
     */
    private fun isWXAppInstalledAndSupported(): Boolean {
        // Builds a separate API instance, registers the app ID on it and reports only
        // isWXAppInstalled.
        val api = WXAPIFactory.createWXAPI(mContext, null)
        api.registerApp("YOUR_WX_APP_ID")
        return api.isWXAppInstalled
    }

    /**
     * 通知后台走一卡通
     */
    fun toEcardPay(map: HashMap<String, String>) {
        // Uses none of the state set by toPay; the caller supplies the whole request map.
        mView.showLoading("支付中")
        mModel?.toEcardPay(map, object : retrofit2.Callback<String> {
            override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {
                // A network failure only hides the spinner.
                mView.hideLoading()
            }

            // The view is told whether the card paid, or why not.
            override fun onResponse(call: retrofit2.Call<String>, response: retrofit2.Response<String>) {
                mView.hideLoading()
                DebugLog.i("卡支付结果：" + response.code())
                // Unlike createOrder, this skips the HTTP status check; Retrofit gives a null body
                // for a non-2xx response, so that case ends at the "数据获取失败" toast.
                val res = response.body() as String?
                if (TextUtils.isEmpty(res)) {
                    mView.showToast("数据获取失败")
                    return
                }
                val result = AESCipher.aesDecryptString(res)
                if (TextUtils.isEmpty(result)) {
                    mView.showToast("数据解密失败")
                    return
                }
                val bean = Gson().fromJson(result, OilCarPayResultBean::class.java)
                if (bean == null) {
                    mView.showToast("数据获取失败")
                    return
                }
                if (bean.code == 200) {
                    val data = bean.data ?: run {
                        mView.showToast("支付失败")
                        return
                    }
                    // Code 200 alone does not mean the card paid; isPaySuccess decides between the
                    // success toast and the reason.
                    if (data.isPaySuccess) {
                        mView.showToast("支付成功")
                    } else {
                        // showMsg says why (a wrong password, a frozen account); the fixed word
                        // stands in when it is empty.
                        mView.showToast(if (TextUtils.isEmpty(data.showMsg)) "支付失败" else data.showMsg)
                    }
                } else {
                    // Any other business code shows the server's msg through mView.toast.
                    mView.toast(bean.msg)
                }
            }
        })
    }
}
