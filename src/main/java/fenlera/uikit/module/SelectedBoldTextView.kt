/*
 * A TextView that draws bold text while selected and normal text otherwise, picking the weight
 * from isSelected each time it draws.
 */
package fenlera.uikit.module

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *描述: 选中加粗的TextView
 */

class SelectedBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The typeface is set after super.onDraw, so the weight picked here shows on the next
        // draw, not the one in progress.
        if (isSelected) {
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }
}
