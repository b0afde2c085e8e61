/*
 * Click listener that closes the OrderDetailDialog it holds; it does not use the clicked view, so
 * any close control can share it.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

/**
 * 创建CouponDialogDismissListener2类，
 * 实现View.OnClickListener界面接口，
 * 然后重写onClick（）方法，在onClick()方法中关闭dialog。
 *
 * 总结就是CouponDialogDismissListener2类,为关闭dialog
 *
 */
internal class CouponDialogDismissListener2(private val dialog: OrderDetailDialog):
    View.OnClickListener {

    override fun onClick(v: View?) {

        //这里就是点击关闭dialog
        dialog.dismiss()
    }

}
