/*
 * Shows a top-anchored dialog with a transparent background that does not cancel on outside
 * touches. It shows a struck-through original price and a pay price drawn in a bundled font.
 * onCreate inflates the layout and stores the two price views and the pay button in nullable
 * fields. The setters and getPayBtn only have an effect after onCreate has run; before that, the
 * setters do nothing and getPayBtn returns null.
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
import net.zalrodor.zenvivel.utils.TypeFaceUtils

class MemberExperienceDialog(context: Context) : Dialog(context) {
    private var pay_price_tv: TextView? = null
    private var original_price_tv: TextView? = null
    private var pay_btn: ImageView? = null
    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.TOP)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.member_experience_dialog, null)
        setContentView(view)
        (view.findViewById(R.id.close_btn) as ImageView).setOnClickListener {
            dismiss()
        }
        (view.findViewById(R.id.original_price_tv) as TextView).let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        pay_price_tv = view.findViewById(R.id.pay_price_tv) as TextView?
        original_price_tv = view.findViewById(R.id.original_price_tv) as TextView?
        pay_btn = view.findViewById(R.id.pay_btn) as ImageView?
        TypeFaceUtils.setTypeFace(context,view.findViewById(R.id.pay_price_tv) as TextView,
                "DIN-Bold.otf")
    }

    /**
     * Because of the safe call, a price set before onCreate is discarded and is not applied later.
     */
    fun setPayPrice(price:String){
        pay_price_tv?.text = price
    }
    fun setOriginalPrice(price:String){
        original_price_tv?.text = price
    }

    /**
     * The dialog sets no listener on this button, so callers attach their own, and it returns null
     * until onCreate has run.
     */
    fun getPayBtn():ImageView?{
        return pay_btn
    }
}
