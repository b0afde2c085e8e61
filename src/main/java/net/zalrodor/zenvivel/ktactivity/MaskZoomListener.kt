/*
 * As the scroll view zooms, fades the station picture mask and both top masks together, then moves
 * the top margin through the activity's static helper.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ZoomScrollView

internal class MaskZoomListener(private val activity: KStationDetailActivity2) : ZoomScrollView.ZoomListener {

    override fun onZoom(f: Float) {
        Logger.d(" setOnZoomListener $f ")
        val maskImg = activity.findViewById<ImageView>(R.id.station_pic_mask_img)
        // Alpha falls linearly from 255: f = 0 gives 255, f = 100 gives 127.5 (127 after toInt),
        // and f = 200 gives 0.
        val maskImgAlpha = 255 - f / 2 * 2.55
        maskImg.setAlpha(maskImgAlpha.toInt())

        val ptmask1 = activity.findViewById<View>(R.id.top_mask1)
        // The views take the same value scaled to 0..1, for example 127.5 / 255 = 0.5 at f = 100.
        ptmask1.alpha = maskImgAlpha.toFloat() / 255

        val ptmask2 = activity.findViewById<RelativeLayout>(R.id.top_mask2)
        ptmask2.alpha = maskImgAlpha.toFloat() / 255
        KStationDetailActivity2.adjustTopMarginStatic(activity, f)
    }
}
