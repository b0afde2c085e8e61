/*
 * Shows a centered dialog built from the certification layout, with a transparent window
 * background, and a tap outside does not close it. Its content is inflated only in onCreate, so
 * getCertificationBtn returns null until the dialog has been shown. The certification button gets
 * no listener here, while the close image and the underlined close text both just dismiss the
 * dialog.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

class BottomDialog(context: Context) : Dialog(context) {
    private var certificationBtn: ImageView? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(context).inflate(R.layout.certification_dialog, null)
        setContentView(contentView)
        certificationBtn = contentView!!.findViewById(R.id.certification_btn)
        val flags = contentView.findViewById<TextView>(R.id.close_view).paint
        flags.flags = Paint.UNDERLINE_TEXT_FLAG

        contentView.findViewById<ImageView>(R.id.close_btn).setOnClickListener(PopupDismissListener())
        contentView.findViewById<TextView>(R.id.close_view).setOnClickListener(PopupCloseListener())
    }

    /**
     * PopupDismissListener and PopupCloseListener behave the same way; each only dismisses the
     * dialog.
     */
    inner class PopupDismissListener() : View.OnClickListener {

        override fun onClick(v: View?) {
            dismiss()
        }

    }

    inner class PopupCloseListener() : View.OnClickListener {

        override fun onClick(v: View?) {
            dismiss()
        }

    }

    /**
     * 获取认证Button
     */
    fun getCertificationBtn(): ImageView? {
        return certificationBtn
    }
}
