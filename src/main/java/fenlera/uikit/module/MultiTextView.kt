package fenlera.uikit.module

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of three texts side by side (left, middle, right), e.g. "¥" + "6.88" + "/L", each with
 * its own text, colour and size (the mtv_* attributes).
 */
class MultiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftView = AppCompatTextView(context)
    private val middleView = AppCompatTextView(context)
    private val rightView = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            gravity = Gravity.CENTER_VERTICAL
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiTextView)
        setUp(leftView, a.getString(R.styleable.MultiTextView_mtv_leftText),
            a.getColor(R.styleable.MultiTextView_mtv_leftTextColor, DEFAULT_COLOR),
            a.getDimension(R.styleable.MultiTextView_mtv_leftTextSize, 0f))
        setUp(middleView, a.getString(R.styleable.MultiTextView_mtv_middleText),
            a.getColor(R.styleable.MultiTextView_mtv_middleTextColor, DEFAULT_COLOR),
            a.getDimension(R.styleable.MultiTextView_mtv_middleTextSize, 0f))
        setUp(rightView, a.getString(R.styleable.MultiTextView_mtv_rightText),
            a.getColor(R.styleable.MultiTextView_mtv_rightTextColor, DEFAULT_COLOR),
            a.getDimension(R.styleable.MultiTextView_mtv_rightTextSize, 0f))
        a.recycle()
    }

    private fun setUp(view: AppCompatTextView, text: String?, color: Int, size: Float) {
        view.text = text
        view.setTextColor(color)
        if (size > 0f) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        view.includeFontPadding = false
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setLeftText(text: CharSequence?) {
        leftView.text = text
    }

    fun setMiddleText(text: CharSequence?) {
        middleView.text = text
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
    }

    fun setTextColor(color: Int) {
        leftView.setTextColor(color)
        middleView.setTextColor(color)
        rightView.setTextColor(color)
    }

    fun setLeftTextColor(color: Int) {
        leftView.setTextColor(color)
    }

    fun setMiddleTextColor(color: Int) {
        middleView.setTextColor(color)
    }

    fun setRightTextColor(color: Int) {
        rightView.setTextColor(color)
    }

    /** Size in sp. */
    fun setLeftTextSize(size: Float) {
        leftView.textSize = size
    }

    fun setLeftVisibility(visibility: Int) {
        leftView.visibility = visibility
    }

    fun setRightVisibility(visibility: Int) {
        rightView.visibility = visibility
    }

    companion object {
        private const val DEFAULT_COLOR = 0xFF333333.toInt()
    }
}
