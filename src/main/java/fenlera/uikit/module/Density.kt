package fenlera.uikit.module

import android.content.res.Resources

/**
 * Pixel sizes from dp (and back) with the display's density.
 */
fun getDpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun getPxToDpF(px: Int): Float = px / Resources.getSystem().displayMetrics.density
