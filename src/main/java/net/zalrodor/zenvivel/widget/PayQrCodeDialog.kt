/*
 * Shows a centered dialog with a transparent background that inflates a QR code layout in
 * onCreate, closes from its button, and draws a QR image for a URL through BitmapUtils; setQRCode
 * must come after onCreate, so usually after show().
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.BitmapUtils

class PayQrCodeDialog(context: Context) : Dialog(context) {
    internal var content: View? = null

    init {
        window.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)

        }
        // Outside taps are ignored, so the button set up in onCreate is the intended way to close
        // it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(context).inflate(R.layout.pay_qrcode_dialog, null)
        setContentView(content)
        content!!.findViewById<TextView>(R.id.reset_select_btn).setOnClickListener {
            dismiss()
        }
    }


    fun setQRCode(url: String) {
        // Posting to the image view's queue delays drawing until the UI thread gets to it, after
        // the view has been attached.
        content!!.findViewById<ImageView>(R.id.qrcode_img).post {
            BitmapUtils.createQRImage(url, content!!.findViewById<ImageView>(R.id.qrcode_img))
        }
    }
}
