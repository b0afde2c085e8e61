/*
 * Shows a centered dialog, three quarters of the screen wide, that displays a QR code for
 * qrContent. The layout is inflated in init, so contentView is never null. onCreate installs it,
 * wires the close image and posts a QrCodeRenderTask that draws the code into the image view.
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

class FaceToFaceDialog(val hostContext: Context,
                       val qrContent: String) : Dialog(hostContext) {

    private var contentView: View
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        val m = window!!.windowManager
        val d = m.defaultDisplay  //为获取屏幕宽、高
        val p = window!!.attributes
        // Only the width is changed; for a display 1080 px wide it becomes 810 px.
        p.width = (d.width * 0.75).toInt()
        window!!.attributes = p
        contentView = LayoutInflater.from(hostContext).inflate(R.layout.face_to_face_dialog, null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        val closeImg = contentView.findViewById<ImageView>(R.id.close_img)
        closeImg.setOnClickListener(CouponDialogDismissListener(this@FaceToFaceDialog))
        val qrCodeImage = contentView.findViewById<ImageView>(R.id.face_to_face_qrcode)
        // Posting defers the drawing until the image view is attached to a window.
        qrCodeImage.post(QrCodeRenderTask(this@FaceToFaceDialog, qrCodeImage))
    }
}
