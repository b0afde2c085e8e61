package fenlera.common.module.widgets

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image scaled to the view's width, kept against the top or the bottom edge (the rest is
 * cropped); without an anchor it behaves as a plain image view.
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class ScaleAnchor { TOP, BOTTOM }

    private var anchor: ScaleAnchor? = null

    fun setScaleAnchor(anchor: ScaleAnchor) {
        this.anchor = anchor
        scaleType = ScaleType.MATRIX
        applyMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyMatrix()
        return changed
    }

    private fun applyMatrix() {
        val anchor = anchor ?: return
        val image = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (viewWidth <= 0 || image.intrinsicWidth <= 0) return
        val scale = viewWidth.toFloat() / image.intrinsicWidth
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        if (anchor == ScaleAnchor.BOTTOM) {
            matrix.postTranslate(0f, viewHeight - image.intrinsicHeight * scale)
        }
        imageMatrix = matrix
    }
}
