/*
 * Runs the fuel payment screen. initData reads the station, gun, amount and coupon from the intent
 * extras and asks the presenter for payment options, which come back through getPayWayList. The
 * confirm button sends the order through presenter.pay, which replies through toAlipay or
 * toECardPay. The e-card path opens a password dialog, and payByPassword then sends the stored
 * orderId. payType, payAmount, yidouChecked and orderId are shared across these callbacks, and
 * EventBus OptionItem events can re-enable the confirm button.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_pay.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PayWayAdapter
import net.zalrodor.zenvivel.base.BaseMVPActivity
import net.zalrodor.zenvivel.callback.PayPresenter
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.IPayView
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.utils.SpUtils

class KPayActivity : BaseMVPActivity<IPayView, PayPresenter>(), IPayView, View.OnClickListener {
    private var carNumber: String? = null
    private var scanData: DoScanBean.DataBean? = null
    private var oilData: OilDataBean.DataBean? = null
    private var oilGunInfo: DoScanBean.DataBean.OilGunInfosBean? = null

    /**
     * Stays 0 when the intent has no "couponId" extra, and is sent as-is in both requests.
     */
    private var couponId = 0
    internal var payWayAdapter: PayWayAdapter? = null
    /**
     * Toggled by pay_switch. While true, payAmount holds yidouAmount and the order request carries
     * yiDouPayFlag.
     */
    internal var yidouChecked = false
    private var orderId: String? = null
    private var originalCost = "0"
    /**
     * Stays -1 until getPayWayList sets it to the default type returned with the payment list.
     */
    internal var payType = -1

    /**
     * Holds every returned payment except the payWay -3 entry. The first element's title labels
     * the e-card password dialog.
     */
    internal val payWays = ArrayList<net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean>()
    internal var payAmount = "0"
    internal var yidouAmount = "0"
    internal val payResultWhat = 1


    override val layoutId: Int get() = R.layout.activity_pay
    /**
     * Wraps PayResultHandler3 as its callback, and toECardPay also uses it to post delayed work.
     */
    internal val handler = Handler(PayResultHandler3(this))

    /**
     * Built by createPresenter on first access, then reused for every later call made through
     * payPresenter here.
     */
    private val payPresenter by lazy { createPresenter() }

    override fun createPresenter(): PayPresenter {
        return PayPresenter(this)
    }

    override fun initData() {
        // Paired with the unregister in onDestroy. While registered, events reach
        // onEventMainThread.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        carNumber = intent.getStringExtra("car_number")
        // A missing extra yields null here, but the parameter map below uses scanData, oilData and
        // oilGunInfo with !!, so this screen needs all three extras.
        scanData = intent.getSerializableExtra("GetOilGun201611OutPut") as DoScanBean.DataBean?
        oilData = intent.getSerializableExtra("selectGun") as OilDataBean.DataBean?
        oilGunInfo = intent.getSerializableExtra("baseguninfo") as DoScanBean.DataBean.OilGunInfosBean?
        originalCost = intent.getStringExtra("input_sum")
        couponId = intent.getIntExtra("couponId", 0)
        if (scanData != null) {
            station_name.text = scanData!!.fillingStationName
            Glide.with(this).load(scanData!!.stationPicUrl).into(station_icon)
        }
        if (oilGunInfo != null) {
            station_oil_name.text = oilGunInfo!!.oilName
        }
        // Saved default payment id, or -1 if none was saved, sent as "type".
        val defaultPayId: Int = SpUtils.get(this, "pay_type_id", -1) as Int
        val mPayWayParams = HashMap<String, String>()
        mPayWayParams.put("carType", oilData!!.oilPriceInfoVo.carType.toString())
        mPayWayParams.put("oilId", oilGunInfo!!.oilId.toString())
        mPayWayParams.put("oilgunId", oilGunInfo!!.oilgunId.toString())
        mPayWayParams.put("originalCost", originalCost)
        mPayWayParams.put("stationId", scanData!!.stationId.toString())
        mPayWayParams.put("useCouponId", couponId.toString())
        mPayWayParams.put("type", defaultPayId.toString())
        // The presenter answers through getPayWayList.
        payPresenter.loadPayWayList(this, mPayWayParams)
    }

    override fun initListeners() {
        close_icon.setOnClickListener(this)
        confirm_pay_btn.setOnClickListener(this)
        pay_switch.setOnClickListener(this)
        pay_list_view.onItemClickListener = PayWayItemClickListener2(this)
        pwd_input_view.addTextChangedListener(PayCodeTextWatcher(this))
    }


    /**
     * 获取支付方式信息
     */
    override fun getPayWayList(defaultPayType: Int, payments: List<net.zalrodor.zenvivel.model.ChoosePayWayBean.DataBean.PaymentsBean>) {
        // Cleared first, so a repeated callback does not stack duplicate entries.
        payWays.clear()
        payType = defaultPayType

        // For example, with payments [A(payWay 1), B(-3), C(2)] and default 1, A's amount is
        // shown, B fills the yidou row, and payWays becomes [A, C].
        for (i in payments.indices) {
            if (defaultPayType == payments[i].payWay) {
                pay_money_tv.text = payments[i].payAmount
                payAmount = payments[i].payAmount
            }
            if (payments[i].payWay == -3) {
                yidouAmount = payments[i].payAmount
                ll_pay_yidou.visibility = View.VISIBLE
                yidou_title.text = payments[i].title
                Glide.with(this)
                        .load(payments[i].icon)
                        .into(yidou_icon)
                yidou_subtitle.text = payments[i].payDescription
                continue
            }
            payWays.add(payments[i])
        }

        // The header appears only when there is more than one choice to pick from.
        if (payWays.size > 1) {
            pay_way_header.visibility = View.VISIBLE
        } else {
            pay_way_header.visibility = View.GONE
        }

        payWayAdapter = PayWayAdapter(this, payWays)
        pay_list_view.adapter = payWayAdapter
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_pay_btn -> {
                val mPayParamsHashMap = HashMap<String, String>()
                mPayParamsHashMap.put("payType", payType.toString())
                mPayParamsHashMap.put("productType", "1")
                mPayParamsHashMap.put("stationId", scanData!!.stationId.toString())
                mPayParamsHashMap.put("oilgunId", oilGunInfo!!.oilgunId.toString())
                mPayParamsHashMap.put("oilId", oilGunInfo!!.oilId.toString())
                // The key is left out entirely when yidou is off.
                if (yidouChecked) {
                    mPayParamsHashMap.put("yiDouPayFlag", "1")
                }
                mPayParamsHashMap.put("orderSum", payAmount)
                mPayParamsHashMap.put("originalCost", originalCost)
                mPayParamsHashMap.put("userCouponId", couponId.toString())
                // When no activity price exists, "1" is sent instead of the gun's car type.
                mPayParamsHashMap.put("createOrderCarType", if (oilData!!.oilPriceInfoVo.activityPrice == null) "1" else oilData!!.oilPriceInfoVo.carType.toString())
                mPayParamsHashMap.put("carNumber", carNumber.toString())
                mPayParamsHashMap.put("filterSource", (SpUtils.get(this, "fromSource", -1) as Int).toString())
                mPayParamsHashMap.put("orderType","1")
                mPayParamsHashMap.put("freeOrderActivity","1")

                // The button stays disabled until hidePwdDialog runs or a "wx_pay_fail" event
                // arrives, which blocks double submission.
                payPresenter.pay(this, mPayParamsHashMap, payType, payAmount)
                confirm_pay_btn.isEnabled = false
            }
            R.id.close_icon -> {
                hidePwdDialog()
            }

            R.id.pay_switch -> {
                // yidouChecked still holds the old state here, and it is flipped only at the end
                // of this branch.
                yidou_subtitle.visibility = View.VISIBLE
                if (yidouChecked) {
                    pay_switch.setImageResource(R.drawable.pay_btn_close)
                    // Turning off slides the subtitle up by its own measured height.
                    yidou_subtitle.animate().translationY(-yidou_subtitle.measuredHeight.toFloat())
                            .setDuration(300)
                            .start()
                    yidou_title.setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                    // Restores the amount of the list entry whose payWay equals payType, and keeps
                    // the current amount if no entry matches.
                    payAmount = payWays.firstOrNull { it.payWay == payType }?.payAmount ?: payAmount
                    pay_money_tv.text = payAmount
                    yidou_icon.alpha = 0.6f
                } else {
                    pay_switch.setImageResource(R.drawable.pay_btn_open)
                    yidou_subtitle.animate().translationY(0f)
                            .setDuration(300)
                            .start()
                    pay_money_tv.text = yidouAmount
                    // Turning on makes the yidou amount the amount that is sent and shown.
                    payAmount = yidouAmount
                    yidou_title.setTextColor(ContextCompat.getColor(this, R.color.text_color))
                    yidou_icon.alpha = 1f
                }
                yidouChecked = !yidouChecked
            }
        }
    }

    /**
     * Needs orderId, which toECardPay sets first. The payType parameter shadows the field.
     */
    internal fun payByPassword(mPassword: String, payType: Int) {
        val params = HashMap<String, String>()
        params.put("orderId", orderId.toString())
        params.put("password", mPassword)
        params.put("type", payType.toString())
        payPresenter.payByEcard(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus dispatches to this method on the main thread by its name. An empty label shows an
     * error toast, "wx_pay_fail" re-enables confirm, and any other label is ignored.
     */
    fun onEventMainThread(msg: OptionItem) {
        if (TextUtils.isEmpty(msg.label)) {
            Toast.makeText(this, "支付异常", Toast.LENGTH_SHORT).show()
            return
        } else {
            val message = msg.label
            if ("wx_pay_fail" == message) {
                confirm_pay_btn.isEnabled = true
            }
        }
    }

    internal fun hidePwdDialog() {
        // Re-enables confirm and clears the typed password, so reopening the dialog starts empty.
        confirm_pay_btn.isEnabled = true
        KeyboardUtils.hideKeyboard(this, pwd_input_view)
        pwd_input_view.setText("")
        input_pwd_dialog.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The repeatCount check means a held Back key is handled only once. When the password
        // dialog is open, Back closes it instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (input_pwd_dialog.visibility == View.VISIBLE) {
                hidePwdDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * 支付宝支付回调
     */
    override fun toAlipay(data: CreateOrderBean.DataBean) {
        // Started on a new thread rather than on the main thread.
        Thread(AliPayRunnable3(this, data)).start()
    }

    /**
     * 电子卡支付回调
     */
    override fun toECardPay(orderId: String?) {
        // Kept so that payByPassword can send it with the password.
        this.orderId = orderId
        refule_money.text = "￥" + payAmount
        input_pwd_dialog_title.setText(R.string.electric_oil_card_pay_pwd)
        input_password_tip.text = payWays[0].title
        input_pwd_dialog.visibility = View.VISIBLE
        // PwdInputRunnable2 is posted 100 ms after the dialog has been made visible.
        handler.postDelayed(PwdInputRunnable2(this), 100)
    }



}
