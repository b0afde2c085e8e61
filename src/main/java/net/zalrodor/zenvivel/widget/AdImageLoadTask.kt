/*
 * Fills an AdViewPager with one center-cropped child view per entry in its images list, in list
 * order. Urls containing ".gif" are shown by Sketch with GIF decoding turned on, and all other
 * urls load as static bitmaps through Glide.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView

internal class AdImageLoadTask(private val pager: AdViewPager, private val context: Context) : Runnable {
    override fun run() {
        for (i in 0 until pager.images!!.size) {
            // Each entry must be a String, because any other type makes this cast throw.
            val url:String = pager.images!!.get(i) as String
            if (url.contains(".gif")){
                val sketchImageView = SketchImageView(context!!)
                // Each child takes the pager's current width and height, so running this before
                // the pager is measured gives zero-sized children.
                val params = ViewGroup.LayoutParams(pager!!.getWidth(), pager!!.getHeight())
                sketchImageView!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
                val options = sketchImageView!!.getOptions()
                options.setDecodeGifImage(true)
                Sketch.with(context).display(pager.images!!.get(i) as String, sketchImageView).decodeGifImage().commit()
                pager.addView(sketchImageView, params)
            }else{
                val imageView = ImageView(context)
                val params = ViewGroup.LayoutParams(pager!!.getWidth(), pager!!.getHeight())
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(context).asBitmap().load(pager.images!!.get(i) as String).dontAnimate().into(imageView)
                pager.addView(imageView, params)
            }
        }
    }
}
