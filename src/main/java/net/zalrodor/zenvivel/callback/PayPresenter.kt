/*
 * Drives the payment screen. pay decides whether the amount needs a confirmation dialog,
 * createOrder sends the order through PayModel, and payByType hands the created order to WeChat,
 * Alipay or the e-card flow according to payType. pay must run before payByType, because it stores
 * both payType and the activity that the WeChat branch and isWeChatInstalled use. payByEcard and
 * loadPayWayList are separate model calls whose results return through EcardPayCallback and
 * PayWayCallback.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.ktactivity.KPayActivity
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IPayView
import net.zalrodor.zenvivel.model.PayModel
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class PayPresenter(mView: IPayView) : MvpPresenter<IPayView>() {
    val view:IPayView=mView
    /**
     * Amounts at or above this, or at or below lowerLimit, ask for confirmation first. For
     * example, 1500 or 0 opens the dialog, while 50 goes straight to createOrder.
     */
    private val confirmThreshold = 1000.0
    private var lowerLimit = 0.0
    private var orderNo: String? = null
    /**
     * Stays -1 until pay stores the user's choice. In payByType, 1 selects WeChat, 2 selects
     * Alipay, and any other value, including -1, falls to the e-card branch.
     */
    private var payType = -1
    private var model:PayModel?=PayModel()
    /**
     * Stays null until pay runs. The Toast calls and WXAPIFactory use it as their context.
     */
    private var activity: KPayActivity?=null



    /**
     * Builds a new IWXAPI on every read and registers the app before asking whether WeChat is
     * installed.
     */
    private val isWeChatInstalled: Boolean
        get() {
            val wxApi = WXAPIFactory.createWXAPI(activity,null)
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            return wxApi.isWXAppInstalled

        }

    fun payByEcard(map: HashMap<String, String>) {
        view.showLoading("支付中")
        model?.toEcardPay(map,EcardPayCallback(this))

    }

    fun loadPayWayList(context: Context, map: HashMap<String, String>) {
        view.showProgress()
        model?.getPayWayList(map,PayWayCallback(this,context))

    }

    fun pay(activity: KPayActivity, map: HashMap<String, String>, payType: Int, mActualCost: String) {

        this.payType = payType
        this.activity=activity
        if (mActualCost.toDouble() >= confirmThreshold || mActualCost.toDouble() <= lowerLimit) {
            val dialog = ConfirmDialog(activity)
            dialog.setMessage(activity.resources.getString(R.string.confirm_pay) + mActualCost + "元?")
            dialog.setPositiveText("确认")
            dialog.setNegativeText("取消")
            dialog.setOnNegativeBtnClickListener(DismissDialogListener(dialog))
            // The confirm button reaches createOrder through startCreateOrder with the same map.
            // The cancel button only dismisses the dialog.
            dialog.setOnPositiveBtnClickListener(PayConfirmListener(this,dialog,map))
            dialog.show()
            VdsAgent.showDialog(dialog)
        } else {
            createOrder(map)
        }

    }

    private fun createOrder(map: HashMap<String, String>) {
        Logger.d("创建订单的入参："+Gson().toJson(map))
        view.showLoading("支付中")
        model?.createOrder(map,CreateOrderCallback(this))

    }

    /**
     * Public entry for PayConfirmListener, because createOrder is private.
     */
    fun startCreateOrder(map: HashMap<String, String>){
        createOrder(map)
    }

    fun startPayByType(bean: CreateOrderBean.DataBean){
        payByType(bean)
    }

    internal fun payByType(bean: CreateOrderBean.DataBean) {
        when (payType) {
            1 -> {
                // If the WeChat payload is missing, or the request fails checkArgs below, the
                // order-failure toast is shown and no request is sent.
                val mWeChatBean = bean.wxPayReqOutputI
                if (mWeChatBean == null) {
                    val toast = Toast.makeText(activity,R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    return
                }
                val weChatRequest = PayReq()
                weChatRequest.appId = mWeChatBean.appId
                weChatRequest.nonceStr = mWeChatBean.nonceStr
                weChatRequest.packageValue = mWeChatBean.packageValue
                weChatRequest.partnerId = mWeChatBean.partnerId
                weChatRequest.prepayId = mWeChatBean.prepayId
                weChatRequest.sign = mWeChatBean.sign
                weChatRequest.timeStamp = mWeChatBean.timeStamp
                val appContext = AppContext.getInstance()
                // This is set on AppContext before checkArgs, so it stays 1 even when the checks
                // below return early.
                appContext.setPayType(1)
                val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                if (!weChatRequest.checkArgs()) {
                    val toast = Toast.makeText(activity,R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    return
                }
                // Without WeChat installed, the order already exists but no payment request goes
                // out. The user only sees the install toast.
                if (isWeChatInstalled) {
                    wxApi.sendReq(weChatRequest)
                } else {
                    val toast = Toast.makeText(activity,"您还未安装微信,请安装后支付", Toast.LENGTH_LONG)
                    toast.show()
                    VdsAgent.showToast(toast)
                }


            }

            2 -> {
                Logger.d("支付宝支付")
                view.toAlipay(bean)

            }


            else -> {
                // Passes orderNo as last set through setOrderNo. It is null if that was never
                // called.
                view.toECardPay(orderNo)

            }


        }

    }
    fun setOrderNo(orderNo:String?){
        this.orderNo=orderNo

    }

    fun getOrderNo():String?{
        return orderNo
    }



}
