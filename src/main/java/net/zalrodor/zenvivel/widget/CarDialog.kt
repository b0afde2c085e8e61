/*
 * Shows a centered dialog on a transparent background with a three-image banner, a close button
 * and a next button. Views are inflated and wired in onCreate, so none of them exist until the
 * dialog is first shown. The next button's listener shares this dialog's index to track which
 * image is on screen.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import net.zalrodor.zenvivel.R

class CarDialog(mContext: Context) : Dialog(mContext) {

    /**
     * Position of the banner image now on screen, starting at 0; BannerNextClickListener reads and
     * increments it.
     */
    internal var index = 0

    /**
     * Keeps the context passed in, which BannerNextClickListener casts to the host activity.
     */
    internal val context = mContext

    init {
        val window: Window = window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        // Taps outside do not close the dialog; the close button does.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.activity_car_dialog, null)
        setContentView(contentView)
        contentView.findViewById<View>(R.id.close_btn).setOnClickListener(CarDialogDismissListener(this))
        val imageUrls: ArrayList<String> = ArrayList()
        imageUrls.add("https://img.cdn.example/upload/2020/12/aa020610-0cb1-4c0d-b865-292581bbd113-1606889098077.gif")
        imageUrls.add("https://img.cdn.example/upload/2020/12/b75de1e1-c32a-4418-b34b-5b1e540cf81a-1606811365426.png")
        imageUrls.add("https://img.cdn.example/upload/2020/12/ac85eb99-483d-4d95-9ddc-626f412dd7ca-1606811411845.png")
        contentView.findViewById<AdViewPager>(R.id.car_banner).setImages(
            context,
            imageUrls
        )
        contentView.findViewById<View>(R.id.banner_next).setOnClickListener(
            BannerNextClickListener(
                this,
                imageUrls,
                contentView
            )
        )
    }
}
