/*
 * Acts as a Glide target that passes each loaded bitmap straight to ImageUtils.saveBitmap, with
 * the context given at construction.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget

internal class BitmapSaveTarget(private val context: Context) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, animation: Transition<in Bitmap>?) {
        bitmap ?: return
        ImageUtils.saveBitmap(context, bitmap)
    }
}
