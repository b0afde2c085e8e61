/*
 * Dialog that neither the back key nor an outside touch can dismiss, showing a discount price, a
 * discount note and a station name, with two buttons whose click listeners the caller supplies.
 * The layout is inflated in onCreate, which Dialog runs on the first show() or create() call, and
 * every setter reads contentView with !!, so they must be called after that point or they throw.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import net.zalrodor.zenvivel.R

class ForceAuthDialog : Dialog {
    private var contentView: View? = null

    constructor(context: Context) : super(context) {
        // A transparent window background lets only the inflated layout's own shapes show around
        // the content.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


    fun setDiscountPrice(discountPrice: String?) {
        // A null or empty price leaves the view unchanged.
        if (!TextUtils.isEmpty(discountPrice)) {
            val priceTv = contentView!!.findViewById<CustomTextView>(R.id.discount_price_tv)
            priceTv.setMiddleTv(discountPrice!!)
        }

    }


    /**
     * Unlike the other setters, a null or empty text hides the discount view instead of leaving it
     * as it was.
     */
    fun setDiscountText(discountPriceText: String?) {
        if (!TextUtils.isEmpty(discountPriceText)) {
            contentView!!.findViewById<TextView>(R.id.discount_text).visibility = View.VISIBLE
            contentView!!.findViewById<TextView>(R.id.discount_text).text = discountPriceText
        } else {
            contentView!!.findViewById<TextView>(R.id.discount_text).visibility = View.GONE
        }

    }

    fun setStationName(stationName: String?) {
        if (!TextUtils.isEmpty(stationName)) {
            contentView!!.findViewById<TextView>(R.id.station_name_tv).text = stationName
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.force_auth_dialog, null)
        setContentView(contentView)
    }

    fun setCancelClick(listener: View.OnClickListener) {
        contentView!!.findViewById<Button>(R.id.continue_look_btn).setOnClickListener(listener)
    }

    fun setOkClick(listener: View.OnClickListener) {
        contentView!!.findViewById<Button>(R.id.go_auth_btn).setOnClickListener(listener)
    }
}
