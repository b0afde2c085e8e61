/*
 * Runnable that draws a QR image for qrCodeUrl into the dialog's qrcode_img view with
 * BitmapUtils.createQRImage.
 */
package net.zalrodor.zenvivel.widget

import android.widget.ImageView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.BitmapUtils

class QrCodeLoader(private val dialog:PayQrCodeDialog, private val qrCodeUrl: String) : Runnable {

    override fun run() {
        // content!! throws if the dialog's content is still null, so run must happen only after
        // that content has been set.
        BitmapUtils.createQRImage(qrCodeUrl,dialog.content!!.findViewById<ImageView>(R.id.qrcode_img))
    }

}
