/*
 * Fills its bounds in white except for a curved area at the top, which is left unpainted. The top
 * edge is a quadratic curve from the top-left corner to the top-right corner, pulled down toward
 * the bottom center.
 */
package net.zalrodor.zenvivel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

class MyHeaderBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        val path = Path()
        path.moveTo(0f, 0f)
        // The control point at bottom center puts the curve's midpoint at half the height; with a
        // height of 100 the white edge dips to y = 50 in the middle.
        path.quadTo((width / 2).toFloat(), height.toFloat(), width.toFloat(), 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.lineTo(0f, 0f)
        canvas?.drawPath(path, paint)

        //去锯齿
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
    }

}
