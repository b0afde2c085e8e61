/*
 * Shows a dialog anchored to the bottom of the screen, with a transparent background, the
 * dialogWindowAnim animation and the coupon layout. The init block styles the window at
 * construction. onCreate sets the content, then sizes the window to full display width and 40% of
 * display height, and wires the close image to dismiss the dialog.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import net.zalrodor.zenvivel.R

class MaxCouponDialog(private val mContext: Context) : Dialog(mContext) {
    private var content: View? = null

    init {
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(mContext).inflate(R.layout.max_coupon_dialog, null)
        setContentView(content)

        val lp = window.attributes

        val defaultDisplay = window.windowManager.defaultDisplay
        lp.width = defaultDisplay.width
        // For example, a display 1280 px tall yields a 512 px dialog, with any fraction dropped by
        // toInt.
        lp.height = (defaultDisplay.height * 0.4).toInt()
        window.attributes = lp

        // content was assigned just above in onCreate, so the !! cannot fail here.
        val mImageView = content!!.findViewById(R.id.close_img) as ImageView
        mImageView.setOnClickListener {
            dismiss()
        }
    }
}
