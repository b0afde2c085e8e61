/*
 * Shows a centered dialog with a transparent background whose image is filled from a URL with
 * Glide, and the reset-select text dismisses it. loadQrcode needs the content inflated in
 * onCreate, so it must follow show(). It posts a QrCodeLoader to the image view's queue, which
 * looks the view up again and starts the Glide load on the UI thread when the queue runs it.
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
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R

class QrCodeDialog(context: Context) : Dialog(context) {
    private var rootView: View? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        // Outside taps are ignored, but the back key can still cancel the dialog because
        // setCancelable is not changed.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = LayoutInflater.from(context).inflate(R.layout.pay_qrcode_dialog, null)
        setContentView(rootView)
        rootView!!.findViewById<TextView>(R.id.reset_select_btn).setOnClickListener(QrDialogDismissListener())
    }

    inner class QrDialogDismissListener() : View.OnClickListener {

        override fun onClick(v: View?) {
            dismiss()
        }

    }

    fun loadQrcode(url: String) {
        val qrcodeImg = rootView!!.findViewById<ImageView>(R.id.qrcode_img)
        qrcodeImg.post(QrCodeLoader(url))
    }

    inner class QrCodeLoader(val url: String?) : Runnable {

        override fun run() {
            val qrcodeImg = rootView!!.findViewById<ImageView?>(R.id.qrcode_img)
            Glide.with(context)
                    .load(url)
                    .into(qrcodeImg)
        }

    }
}
