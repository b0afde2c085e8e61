/*
 * Glide target for KStationDetailActivity2's station picture: when the bitmap arrives, it is
 * blurred with BlurUtils and set on station_pic_mask_img.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.BlurUtils

/**
 * 图片加载完成后处理并显示到遮罩图片上
 */
class StationPicTarget(private val activity: KStationDetailActivity2) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
        // The parameter is copied into a var so that the blurred bitmap can replace it; a null
        // bitmap leaves the mask image unchanged.
        var resource = resource
        if (null != resource) {
            resource = BlurUtils.blurBitmap(activity, resource)

            (activity.findViewById<View>(R.id.station_pic_mask_img) as ImageView).setImageBitmap(resource)
        }
    }
}
