/*
 * Handles confirming the eplus option in the coupon dialog: it closes the dialog, switches the
 * price screen's payment state to the eplus rule, drops any chosen coupon and restyles the option
 * rows to show eplus as selected.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CouponConfirmDialog

internal class EPlusClickListener (
    private val activity: KInputPriceActivity,
    private val dialog: CouponConfirmDialog
) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.selectedEplusRuleId = activity.eplusRuleId
        activity.payMode = 1
        activity.couponJsonInfo = "" // 取消优惠券选择
        activity.findViewById<ImageView>(R.id.icon_vip3).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.right_arrow_img).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.e_plus_bg).setBackgroundColor(Color.parseColor("#FFF8EB"))
        activity.findViewById<ImageView>(R.id.e_plus_radio).setImageResource(R.drawable.yi_select_s)
        activity.findViewById<LinearLayout>(R.id.ll_e_plus_protocol).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.bubble_tv).text = activity.selectedTip // 气泡提示
        // This flag is flipped on each run, while every field set above gets a fixed value.
        activity.isEPlusChecked = !activity.isEPlusChecked
        // With no amount entered there is nothing to price, so refreshPriceAndCoupons is skipped;
        // the state set above still stays.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.input_price_et).text.toString())) {
            return
        } else {
            activity.refreshPriceAndCoupons()
        }
    }

}
