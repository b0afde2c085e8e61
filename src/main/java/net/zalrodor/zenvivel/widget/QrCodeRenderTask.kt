/*
 * Runnable that draws the owning dialog's qrContent as a QR image into the given ImageView through
 * BitmapUtils.
 */
package net.zalrodor.zenvivel.widget

import android.widget.ImageView

import net.zalrodor.zenvivel.utils.BitmapUtils

internal class QrCodeRenderTask(private val dialog: FaceToFaceDialog,
                               private val qrCodeImageView: ImageView) : Runnable {

    override fun run() {
        BitmapUtils.createQRImage(dialog.qrContent, qrCodeImageView)
    }
}
