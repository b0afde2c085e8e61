/*
 * Shows a dialog at the bottom of the window from the max_coupon_dialog layout, with the
 * dialogWindowAnim animation. In onCreate it is sized to the full display width and 40% of the
 * display height, and its close image dismisses it through DialogDismissListener.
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

class PrivilegeDialog(private val mContext: Context) : Dialog(mContext) {
    private lateinit var content: View

    init {
        val window = window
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
        //设置弹框大小
        val window = window
        val layoutParams = window.attributes
        window.windowManager.defaultDisplay.apply {
            layoutParams.width = width
            // For example, a 1080 x 2340 display gives a 1080 x 936 window; toInt truncates any
            // fraction.
            layoutParams.height = (height * 0.4).toInt()
        }
        // The size takes effect only when the attributes are written back to the window.
        window.attributes = layoutParams
        content.findViewById<ImageView>(R.id.close_img).setOnClickListener(
            DialogDismissListener(this)
        )
    }

}
