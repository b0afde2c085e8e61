/*
 * Builds a centered dialog with a transparent window background that shows an original price with
 * strike-through, a special price, a button and a payment text view. Both price views use the
 * DIN-Bold.otf typeface. The view fields are assigned only in onCreate, so the getters return null
 * until the dialog has been created. Callers set text and click handlers through the getters after
 * that. Outside taps do not cancel the dialog, and close_btn dismisses it.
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
import net.zalrodor.zenvivel.utils.TypeFaceUtils

/**
 * 购买非会员弹框
 */
class AuthTipDialog2(context: Context) : Dialog(context) {

    private var original_price_tv:TextView? = null
    private var special_price_tv:TextView? = null
    private var go_auth_btn:Button? = null
    private var original_price_payment:TextView? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LayoutInflater.from(context).inflate(R.layout.auth_tip_dialog2, null)
        val tv : TextView = content.findViewById(R.id.original_price_tv)
        // This is the same inflated view that is stored later as original_price_tv, so the flag
        // set before setContentView still shows.
        tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setContentView(content)

        go_auth_btn = content.findViewById<Button>(R.id.go_auth_btn)
        original_price_payment = content.findViewById<TextView>(R.id.original_price_payment)

        special_price_tv = content.findViewById<TextView>(R.id.special_price_tv)
        original_price_tv = content.findViewById<TextView>(R.id.original_price_tv)
        // The !! throws if the layout lacks either price id.
        TypeFaceUtils.setTypeFace(context,special_price_tv!!,"DIN-Bold.otf")
        TypeFaceUtils.setTypeFace(context,original_price_tv!!,"DIN-Bold.otf")

        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }
    }

    /**
     * Each getter returns null before onCreate has run.
     */
    fun getSpecialPriceTv() = special_price_tv

    fun getOriginalPriceTv() = original_price_tv
    fun getAuthBtn() = go_auth_btn
    fun getOriginalPriceBtn() = original_price_payment
}
