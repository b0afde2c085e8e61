/*
 * Click handler for the confirm button of CouponConfirmDialog in KChooseConfirmPayWayActivity: it
 * closes the dialog, marks the coupon option as chosen in the UI, records the coupon choice on the
 * activity and then refreshes coupon state and pay info with payWay2.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CouponConfirmDialog

class CouponSelectClickListener(
    private val activity: KChooseConfirmPayWayActivity,
    private val dialog: CouponConfirmDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.findViewById<ImageView>(R.id.e_plus_radio)
            .setImageResource(R.drawable.check_icon_checked)
        activity.findViewById<ImageView>(R.id.check_icon)
            .setImageResource(R.drawable.check_icon_checked)
        activity.findViewById<ImageView>(R.id.bubble_tv2)
            .visibility = View.GONE
        // The coupon icon is shown and loaded through Glide only when couponLogo is non-empty;
        // otherwise it keeps its current visibility.
        if (!TextUtils.isEmpty(activity.couponLogo)) {
            activity.findViewById<ImageView>(R.id.coupon_icon)
                .visibility = View.VISIBLE
            Glide.with(activity).load(activity.couponLogo).into(
                activity.findViewById<ImageView>(R.id.coupon_icon)
            )
        }
        activity.findViewById<ImageView>(R.id.coupon_item_arrow)
            .visibility = View.GONE
        activity.isCouponUsed = true
        // Takes the merchandiseId of the first coupon whose priorityTag is 1; if no coupon has it,
        // merchandiseId keeps its previous value.
        for (item in activity.eplusCouponList) {
            if (item.priorityTag == 1) {
                activity.merchandiseId = item.merchandiseId
                break
            }
        }
        activity.refreshEplusCouponsState(true)
        activity.isEplusSelected = true
        activity.refreshPayInfo(activity.payWay2)
    }
}
