/*
 * A centred dialog with a transparent window background that cannot be cancelled by back press or
 * by an outside touch. onCreate inflates the coupon layout into contentView and makes the cancel
 * button dismiss the dialog through CouponDismissListener. useCouponButton and both setters look
 * up views in contentView, so they may be used only after onCreate has run (for example after
 * show()); before that the lateinit access throws.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

/**
 * Description: 支付确认的dialog
 */
class CouponConfirmDialog : Dialog {

    private var context: Context
    private lateinit var contentView: View
    constructor(mContext: Context) : super(mContext) {
        context = mContext
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.coupon_confirm_dialog, null)
        setContentView(contentView)
        contentView.findViewById<View>(R.id.cancel_pay_btn).setOnClickListener(CouponDismissListener(this))
    }

    val useCouponButton: ImageView
        get() = contentView.findViewById<View>(R.id.use_coupon_btn) as ImageView

    /**
     * A null price leaves the current text unchanged.
     */
    fun setCouponPrice(price: String?) {
        if (price != null) {
            contentView.findViewById<TextView>(R.id.coupon_price_tv).text = price.toString()
        }
    }

    /**
     * Each argument is applied on its own, and a null skips that field. The content goes to the
     * CustomTextView's middle text, which also ignores an empty string, so this cannot blank the
     * label.
     */
    fun setStraightDown(content: String?, count: Int?) {
        if (content != null) {
            contentView.findViewById<CustomTextView>(R.id.straight_down_content).setMiddleTv(content)
        }
        if (count != null) {
            contentView.findViewById<TextView>(R.id.straight_down_count).text = count.toString()
        }
    }
}
