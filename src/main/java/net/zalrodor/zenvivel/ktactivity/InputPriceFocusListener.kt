/*
 * Switches the price field between editing and idle states on focus changes: gaining focus shows
 * the activity's keyboard views and a focused background, and losing focus hides them and picks a
 * background by whether an amount was typed.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

/**
 * 加注金额
 */

internal class InputPriceFocusListener(private val activity: KInputPriceActivity) : View.OnFocusChangeListener {
    @Instrumented
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        VdsAgent.onFocusChange(this, view, hasFocus)
        if (hasFocus) {
            activity.showKeyboard(
                    activity,
                    activity, activity.findViewById(R.id.input_price_et),
                    R.id.keyboard1_view,
                    R.id.keyboard2_view
            )
            activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_focused)
        } else {
            // hideKeyboard gets the same arguments as showKeyboard above, so it acts on the same
            // two keyboard views shown on focus.
            activity.hideKeyboard(
                    activity,
                    activity, activity.findViewById(R.id.input_price_et),
                    R.id.keyboard1_view,
                    R.id.keyboard2_view
            )
            val amount = activity.findViewById<EditText>(R.id.input_price_et).text.toString()
            // Text is trimmed first, so an input of only spaces such as "  " gets the normal
            // background, the same as an empty field.
            if (TextUtils.isEmpty(amount.trim())) {
                activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_normal)
            } else {
                activity.findViewById<EditText>(R.id.input_price_et).setBackgroundResource(R.drawable.bg_edittext_no_focused)
            }

        }
    }

}
