/*
 * Builds a coupon row from detail_custom_linearlayout with a title, an optional coupon amount
 * shown in coupon_price_tv, an optional availability icon, and a container whose enabled and
 * clickable state follows stateEnabled. Attributes are read first, then initViews inflates the
 * layout and applies them through the same setters that callers use later. itemView exposes the
 * container so callers can attach listeners to it.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.detail_custom_linearlayout.view.*
import net.zalrodor.zenvivel.R

class CustomLinearLayout @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var title: String? = null
    private var couponPrice: String? = null
    private var selectable = false
    private var stateEnabled = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        title = typedArray.getString(R.styleable.CustomLinearLayout_customLinearLayout_04_title)
        couponPrice = typedArray.getString(R.styleable.CustomLinearLayout_customLinearLayout_00_couponPrice)
        selectable = typedArray.getBoolean(R.styleable.CustomLinearLayout_customLinearLayout_02_selectable, false)
        stateEnabled = typedArray.getBoolean(R.styleable.CustomLinearLayout_customLinearLayout_01_stateEnabled, false)
        typedArray.recycle()
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.detail_custom_linearlayout, this)
        if (!TextUtils.isEmpty(title)) {
            title_money.text = title
        }
        // Only a present attribute reaches setCouponPrice, so with no attribute the price view
        // keeps its visibility from the layout.
        couponPrice?.let { setCouponPrice(it) }
        // stateEnabled defaults to false, so a row without the attribute starts disabled and
        // unclickable.
        setStateEnable(stateEnabled)
    }

    /**
     * Set enabled or not enabled
     *
     * @param enable
     */
    private fun setStateEnable(enable: Boolean) {
        title_money.isEnabled = enable
        // Setting an OnClickListener makes a view clickable again. Calling setEnable(false) after
        // a listener is attached to itemView is therefore what keeps the container unclickable.
        ll_detail_coupon_money.isClickable = enable
        ll_detail_coupon_money.isEnabled = enable
        coupon_price_tv.setEnable(enable)
    }

    val itemView: LinearLayout
        get() = ll_detail_coupon_money

    /**
     * Set the can-use icon; -1 hides it
     *
     * @param icon
     */
    fun setCanUseIcon(icon: Int) {
        if (icon != -1) {
            can_use_img.visibility = View.VISIBLE
            can_use_img.setImageResource(icon)
        } else {
            can_use_img.visibility = View.GONE
        }
    }

    /**
     * Show the coupon amount; hidden when empty or "0"
     *
     * @param p
     */
    fun setCouponPrice(p: String) {
        // The check is an exact string comparison: "0" hides the price, but "0.00" is still shown.
        if (!TextUtils.isEmpty(p) && p != "0") {
            coupon_price_tv.visibility = View.VISIBLE
            coupon_price_tv.setMiddleTv(p)
        } else {
            coupon_price_tv.visibility = View.GONE
        }
    }

    fun setEnable(enable: Boolean) {
        setStateEnable(enable)
    }

    fun reset() {}
}
