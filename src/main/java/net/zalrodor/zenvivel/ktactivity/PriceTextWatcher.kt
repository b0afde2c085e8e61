/*
 * Validates the amount typed into the price field of KInputPriceActivity and restyles the field.
 * On each edit, onTextChanged runs first: it sets the font size and typeface by whether the field
 * is empty, then resets the default price selection. afterTextChanged then checks the amount
 * against the activity's limits, shows a tip and an error background when it falls outside them,
 * and refreshes prices and coupons.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import net.zalrodor.zenvivel.R

class PriceTextWatcher internal constructor(private val activity: KInputPriceActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<TextView>(R.id.input_price_tip).text = ""
        // Input with a decimal point leaves the tip cleared and skips both the range checks and
        // the refresh.
        if (s.toString().contains(".")) return
        var catchPrice = s.toString()
        if (s.toString().isEmpty()) {
            activity.findViewById<TextView>(R.id.input_price_tip).text = ""
            // An empty field counts as 0, so with the default minimum of 1 it shows the minimum
            // tip.
            catchPrice = "0"
        }

        //根据最小订单，控制界面显示
        if (TextUtils.isEmpty(activity.minOrderSum)) {
            // Missing limits are written back to the activity as defaults, 1 here and 8000 below,
            // so later edits see them.
            activity.minOrderSum = "1"
        }
        activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_focused)
        if (catchPrice.toDouble() < activity.minOrderSum!!.toDouble()) {
            activity.findViewById<TextView>(R.id.input_price_tip).text = "最低需输入" + activity.minOrderSum + "元"
            activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_error)
        }
        if (TextUtils.isEmpty(activity.maxOrderSum)) {
            activity.maxOrderSum = "8000"
        }
        // For example, 9000 exceeds the default 8000 and gets the maximum tip and the error
        // background; 5 passes both checks and keeps the focused background set above.
        if (catchPrice.toDouble() > activity.maxOrderSum!!.toDouble()) {
            activity.findViewById<TextView>(R.id.input_price_tip).text = "最高需输入" + activity.maxOrderSum + "元"
            activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_error)
        }

        //刷新卡券及价格的接口
        activity.refreshPriceAndCoupons()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().isEmpty()) {
            activity.findViewById<EditText>(R.id.input_price_et).textSize = 16f
            activity.findViewById<EditText>(R.id.input_price_et).gravity = Gravity.CENTER
            activity.findViewById<EditText>(R.id.input_price_et).typeface = Typeface.DEFAULT
        } else {
            activity.findViewById<EditText>(R.id.input_price_et).textSize = 30f
            activity.findViewById<EditText>(R.id.input_price_et).gravity = Gravity.CENTER
            val face: Typeface
            // The font asset is loaded anew on each non-empty edit.
            face = Typeface.createFromAsset(activity.assets, "fonts/DIN-Medium.otf")
            activity.findViewById<EditText>(R.id.input_price_et).typeface = face
        }

        // Runs on every edit, including clearing the field.
        activity.resetDefaultPriceSelection()
    }
}
