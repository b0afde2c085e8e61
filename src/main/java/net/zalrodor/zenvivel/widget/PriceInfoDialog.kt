/*
 * Shows a centered dialog from the auth_tip_dialog2 layout with a struck-through original price,
 * an original payment amount, a special price and an auth button. The four views are looked up in
 * onCreate and exposed only through nullable getters, which return null until the dialog is
 * created. Their text and the button's click handling are left to whoever holds those getters.
 * Only the close icon gets a handler here, and it dismisses the dialog through
 * AuthTipDialog2CloseListener.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.FontUtils

/**
 * 加油总优惠说明dialog
 */
class PriceInfoDialog(context: Context) : Dialog(context) {
    private var originalPriceTv: TextView? = null
    private var originalPaymentTv: TextView? = null
    private var specialPriceTv: TextView? = null
    private var goAuthBtn: Button? = null

    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    fun getGoAuthBtn(): Button? {
        return goAuthBtn
    }

    fun getOriginalPaymentTv(): TextView? {
        return originalPaymentTv
    }

    fun getOriginalPriceTv(): TextView? {
        return originalPriceTv
    }

    fun getSpecialPriceTv(): TextView? {
        return specialPriceTv
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LayoutInflater.from(context).inflate(R.layout.auth_tip_dialog2, null)
        content.findViewById<TextView>(R.id.original_price_tv).apply {
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        setContentView(content)

        goAuthBtn = content.findViewById(R.id.go_auth_btn)
        originalPaymentTv = content.findViewById(R.id.original_price_payment)
        specialPriceTv = content.findViewById(R.id.special_price_tv)
        originalPriceTv = content.findViewById(R.id.original_price_tv)
        // If the layout lacks special_price_tv or original_price_tv, the !! throws
        // NullPointerException here, before the close handler is attached.
        FontUtils.setFontFromAsset(context, specialPriceTv!!, "DIN-Bold.otf")
        FontUtils.setFontFromAsset(context, originalPriceTv!!, "DIN-Bold.otf")
        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener(AuthTipDialog2CloseListener(this))
    }


}
