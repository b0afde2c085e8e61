/*
 * Shows an order's price breakdown in a dialog that slides in from the bottom of the screen and
 * spans the full display width. The constructor sets up the window, and onCreate inflates the
 * layout and wires up the close and coupon-toggle click handlers. bindOrderDetail then fills the
 * labels from an OrderDetailBean.DataBean and shows or hides each optional discount or fee row.
 * Callers must let onCreate run, for example through show(), before calling bindOrderDetail,
 * because that method reads the inflated view.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OrderDetailBean

/**
 * 订单明细弹窗
 */
class OrderDetailDialog(mContext: Context) : Dialog(mContext) {
    private val context: Context
    /**
     * Set only in onCreate, so touching it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: View

    init {
        this.context = mContext
        // Window styling happens in init, before any layout exists: a transparent background lets
        // the layout draw its own shape, and bottom gravity anchors it to the screen edge.
        window?.let {
            it.setWindowAnimations(R.style.dialogWindowAnim)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(context).inflate(R.layout.order_detail_dialog, null)
        setContentView(content)

        // The width is set after setContentView, taking the display width so the sheet fills the
        // screen horizontally.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = window!!.windowManager.defaultDisplay.width //设置窗口宽度为充满全屏
        window!!.attributes = params

        // Both handlers receive this dialog, so they can act on it when their views are tapped.
        content.findViewById<ImageView>(R.id.close_img_dialog).setOnClickListener(CouponDialogDismissListener2(this))
        content.findViewById<LinearLayout>(R.id.ll_coupon_total_dialog).setOnClickListener(CouponToggleClickListener(this))
    }


    /**
     * Fills every label from data by looking views up in content, so it depends on onCreate having
     * run first. For example, oilCode "92" and oilGunCode "3" give "92/3号", reduceSum "10" gives
     * "-￥10", and paySum "90" gives "90元".
     */
    fun bindOrderDetail(data: OrderDetailBean.DataBean) {
        try {
            var stationName =data.stationName
            // An empty or null station name leaves the layout's own text in place.
            if(!TextUtils.isEmpty(stationName)){
                (content.findViewById<TextView>(R.id.station_name_dialog)).text = stationName
            }
            (content.findViewById<TextView>(R.id.oil_type_gun_dialog)).text = data.oilCode + "/" + data.oilGunCode + "号"
            (content.findViewById<TextView>(R.id.input_price_dialog)).text = data.orderSum
            (content.findViewById<TextView>(R.id.coupon_price_dialog)).text = "-￥" + data.reduceSum + ""


            (content.findViewById<TextView>(R.id.pay_amount_dialog)).text = data.paySum + "元"


            // Each optional row is shown only when isDisplay equals exactly 1, with its prefix as
            // the title and its text as the amount. Any other value, such as 0, hides the row with
            // GONE so it takes no space.
            if (data.paymentDetail.straightDiscount.isDisplay == 1) {
                content.findViewById<LinearLayout>(R.id.straight_discount_ll_dialog).visibility = View.VISIBLE
                (content.findViewById<TextView>(R.id.straight_discount_title_dialog)).text=data.paymentDetail.straightDiscount.prefix
                (content.findViewById<TextView>(R.id.straight_discount_price_dialog)).text=data.paymentDetail.straightDiscount.text
            }else{
                content.findViewById<LinearLayout>(R.id.straight_discount_ll_dialog).visibility = View.GONE
            }

            if (data.paymentDetail.couponDiscount.isDisplay == 1) {
                content.findViewById<LinearLayout>(R.id.coupon_discount_ll_dialog).visibility = View.VISIBLE
                (content.findViewById<TextView>(R.id.coupon_discount_title_dialog)).text=data.paymentDetail.couponDiscount.prefix
                (content.findViewById<TextView>(R.id.coupon_discount_price_dialog)).text=data.paymentDetail.couponDiscount.text
            }else{
                content.findViewById<LinearLayout>(R.id.coupon_discount_ll_dialog).visibility = View.GONE
            }

            if (data.paymentDetail.feeAmount.isDisplay == 1) {
                content.findViewById<LinearLayout>(R.id.fee_amount_ll_dialog).visibility = View.VISIBLE
                (content.findViewById<TextView>(R.id.fee_amount_title_dialog)).text=data.paymentDetail.feeAmount.prefix
                (content.findViewById<TextView>(R.id.fee_amount_price_dialog)).text=data.paymentDetail.feeAmount.text
            }else{
                content.findViewById<LinearLayout>(R.id.fee_amount_ll_dialog).visibility = View.GONE
            }

            // eplusDiscount is the only entry checked for null, and a null value hides its row
            // just as isDisplay 0 would.
            if (data.paymentDetail.eplusDiscount != null && data.paymentDetail.eplusDiscount.isDisplay == 1) {
                content.findViewById<LinearLayout>(R.id.vip_coupon_discount_ll_dialog).visibility = View.VISIBLE
                (content.findViewById<TextView>(R.id.vip_coupon_discount_title_dialog)).text=data.paymentDetail.eplusDiscount.prefix
                (content.findViewById<TextView>(R.id.vip_coupon_discount_price_dialog)).text=data.paymentDetail.eplusDiscount.text
            }else{
                content.findViewById<LinearLayout>(R.id.vip_coupon_discount_ll_dialog).visibility = View.GONE
            }



        } catch (e: Exception) {

        }


    }

}
