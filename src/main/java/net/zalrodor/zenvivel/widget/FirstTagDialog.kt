/*
 * Shows a dialog at the top of the window from the member_experience_dialog layout. It lists an
 * original price, struck through, and a pay price in the DIN-Bold asset font, with a close icon
 * and a pay button. The price setters and getPayBtn use fields filled in onCreate, so before the
 * dialog is created the setters are silently ignored and getPayBtn returns null. The close icon
 * dismisses the dialog through MemberExperienceDialogCloseListener; the pay button gets no handler
 * here.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.FontUtils

class FirstTagDialog(context: Context) : Dialog(context) {
    private var payPriceTv: TextView? = null
    private var originalPriceTv: TextView? = null
    private var payBtn: ImageView? = null

    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.TOP)
        setCanceledOnTouchOutside(false)
    }

    fun setOriginalPrice(price: String) {
        originalPriceTv?.text = price
    }

    fun setPayPrice(price: String) {
        payPriceTv?.text = price
    }

    fun getPayBtn(): ImageView? {
        return payBtn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LayoutInflater.from(context).inflate(R.layout.member_experience_dialog, null)
        setContentView(content)

        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener(MemberExperienceDialogCloseListener(this))
        //原价
        content.findViewById<TextView>(R.id.original_price_tv).apply {
            // The strike-through flag is combined with the existing paintFlags on the
            // original price.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        payPriceTv = content.findViewById(R.id.pay_price_tv)
        originalPriceTv = content.findViewById(R.id.original_price_tv)

        payBtn = content.findViewById(R.id.pay_btn)
        // This looks up pay_price_tv again, which is the same view already stored in payPriceTv.
        FontUtils.setFontFromAsset(context, content.findViewById(R.id.pay_price_tv), "DIN-Bold.otf")
    }

}
