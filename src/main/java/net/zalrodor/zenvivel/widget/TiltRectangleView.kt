/*
 * Fills a semi-transparent white parallelogram whose size comes only from the view's measured
 * height.
 */
package net.zalrodor.zenvivel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TiltRectangleView @JvmOverloads constructor(context: Context,
                       attrs: AttributeSet? = null,
                       defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var measuredWidth = 0
    private var measuredHeight = 0

    /**
     * 绘制方法
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        paint.color = Color.parseColor("#70FFFFFF")
        paint.style=Paint.Style.FILL
        val path = Path()
        // Integer division by three sets the corners. With a height of 90, the path runs from
        // (0,0) to (0,90), (30,90), (60,0), (30,0) and back to (0,90), so the filled area is the
        // parallelogram (0,90), (30,90), (60,0), (30,0) and the first segment adds no area.
        path.lineTo(0.0.toFloat(),(getMeasuredHeight()*1).toFloat())
        path.lineTo((getMeasuredHeight()/3).toFloat(),(getMeasuredHeight()*1).toFloat())
        path.lineTo(((getMeasuredHeight()/3*2)).toFloat(),0.toFloat())
        path.lineTo(((getMeasuredHeight()/3)).toFloat(),0.toFloat())
        path.lineTo(0.0.toFloat(),getMeasuredHeight().toFloat())
        canvas.drawPath(path,paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
    }
}
