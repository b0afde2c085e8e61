/*
 * Clips an image view's drawing to a rectangle with rounded corners that matches the view's size.
 * The path and rectangle are allocated once and refilled on every draw.
 */
package fenlera.uikit.module

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BannerRoundImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    private var mPath: Path? = null
    private var mRectF: RectF? = null
    /**
     * Eight radii as x/y pairs for the four corners, the form Path.addRoundRect expects. Every
     * entry is getDpToPx(12f).
     */
    private val rids = floatArrayOf(
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
        getDpToPx(12f),
    )

    init {
        init()
    }

    private fun init() {
        mPath = Path()
        mRectF = RectF()
    }


    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        // The outline is rebuilt from the current size on each draw, so a resize is picked up.
        // Clipping happens before super.onDraw so the image is drawn only inside the rounded
        // outline.
        mRectF!!.set(0f, 0f, width.toFloat(), height.toFloat())
        mPath!!.reset()
        mPath!!.addRoundRect(mRectF!!, rids, Path.Direction.CW)
        canvas.clipPath(mPath!!)
        super.onDraw(canvas)
    }
}
