/*
 * Shows a centered price-breakdown dialog with a total and three reduction amounts, closed by its
 * close button. The four text views are looked up in onCreate, so setters called earlier do
 * nothing through the safe calls. onCreate then resets every field to zero, so amounts stick only
 * when set after the dialog has been created.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CustomTypefaceSpan

class ServiceDesDialog(private val mContext: Context) : Dialog(mContext){

    private var allRealPriceView: TextView? = null
    private var fenleraAbsReduceView: TextView? = null
    private var serviceReduceView: TextView? = null
    private var couponReduceView: TextView? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Null or empty falls back to "0". For "128" the text becomes "128元": the digits at 0 to 3 get
     * 1.9 times the size and the DIN-Bold face, and the unit stays unchanged.
     */
    fun setAllRealPrice(price: String?) {
        val pri = if (price == null || TextUtils.isEmpty(price)) "0" else price
        val content = "${pri}元"
        val spannableString = SpannableString(content)
        val sizeSpan = RelativeSizeSpan(1.9f)
        // content begins with pri, so start is always 0.
        val start = content.indexOf(pri, 0, false)
        spannableString.setSpan(sizeSpan, start, start + pri.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The font is loaded from assets again on every call.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/DIN-Bold.otf")
        spannableString.setSpan(CustomTypefaceSpan("DIN-Bold.otf", typeface), start, start + pri.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        allRealPriceView?.text = spannableString
    }

    /**
     * Unlike the total, a non-empty value is shown as given, with no unit added; null or empty
     * shows 0元.
     */
    fun setFenleraAbsReduce(price: String?) {
        if (!TextUtils.isEmpty(price)) {
            fenleraAbsReduceView?.text = price
        } else {
            fenleraAbsReduceView?.text = "0元"
        }
    }

    fun setCouponReduce(price: String?) {
        if (!TextUtils.isEmpty(price)) {
            couponReduceView?.text = price
        } else {
            couponReduceView?.text = "0元"
        }
    }

    fun setServiceReduce(price: String?) {
        if (!TextUtils.isEmpty(price)) {
            serviceReduceView?.text = price
        } else {
            serviceReduceView?.text = "0元"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.service_des_dialog, null)
        setContentView(contentView)
        allRealPriceView = contentView.findViewById(R.id.all_real_price)
        fenleraAbsReduceView = contentView.findViewById(R.id.fenlera_abs_reduce)
        serviceReduceView = contentView.findViewById(R.id.service_reduce)
        couponReduceView = contentView.findViewById(R.id.coupon_reduce)
        val closeBtn = contentView.findViewById<ImageView>(R.id.close_btn)
        closeBtn.setOnClickListener(DismissClickListener(this@ServiceDesDialog))
        // Fills each field with its default, overwriting any value set before this point.
        setAllRealPrice("0")
        setFenleraAbsReduce("0")
        setServiceReduce("0")
        setCouponReduce("0")
    }
}
