/*
 * Shows a centered dialog, three quarters of the display wide, holding a title, a description and
 * a close image. The layout is inflated in init, but the title and description views are looked up
 * only in onCreate. Because of this, setMyTitle and setMyDescribe change nothing until the dialog
 * has been created, and null or empty text keeps the layout's defaults.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

class CouponUserDialog(val mContext: Context) : Dialog(mContext) {
    private var content: View
    private var title: TextView? = null
    private var describe: TextView? = null

    init {
        val win = this.window as Window
        win.setBackgroundDrawableResource(android.R.color.transparent)
        win.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        val display = win.windowManager.defaultDisplay
        val lp = this.window!!.attributes
        // Example: a display 1080 pixels wide gives a dialog 810 pixels wide.
        lp.width = (display.width * 0.75).toInt()
        lp.y = 0
        win.setAttributes(lp)

        content = LayoutInflater.from(mContext).inflate(R.layout.coupon_user_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)

        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }

        title = content.findViewById(R.id.dialog_title)
        describe = content.findViewById(R.id.dialog_content)
    }

    fun setMyTitle(t: String?) {
        if (!TextUtils.isEmpty(t)) {
            // Before onCreate, title is null and the text is dropped, not kept for later.
            if (title != null) {
                title!!.text = t
            }
        }
    }

    fun setMyDescribe(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            if (describe != null) {
                describe!!.text = text
            }
        }
    }
}
