/*
 * Shows or hides the coupon list inside the order detail dialog each time the bound view is
 * clicked.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import android.widget.LinearLayout

import net.zalrodor.zenvivel.R

internal class CouponToggleClickListener(private val dialog: OrderDetailDialog): View.OnClickListener {
    /**
     * Any state other than GONE, including INVISIBLE, counts as shown, so the next click hides the
     * list.
     */
    override fun onClick(v: View?) {

        //判断优惠券布局是否是隐藏状态
        if (dialog.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog).visibility == View.GONE) {
            //设置可见
            dialog.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog).visibility = View.VISIBLE
        } else {
            //设置不可见
            dialog.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog).visibility = View.GONE
        }
    }
}
