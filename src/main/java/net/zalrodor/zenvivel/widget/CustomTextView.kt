/*
 * A compound RelativeLayout that inflates my_text_view into itself and styles its three child
 * TextViews (left_tv, middle_tv, right_tv) from XML attributes. The init block first reads every
 * attribute into the fields. setupViews then applies text, pixel size, typeface and background,
 * and calls setTextColor last to set the enabled state and colour of all three children. The
 * public setters change text or colour afterwards, but they skip empty text and a colour of 0.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.my_text_view.view.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.FontUtils

/**
 * Description:   自定义TextView，包含左、中、右3个TextView,文字内容、大小、颜色、粗体可自定义
 */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var leftText: String? = null
    private var leftTextColor: Int = Color.BLACK
    private var leftTextSize: Float = 12f
    private var leftBold: Boolean = false

    private var middleText: String? = null
    private var middleHighlightText: String? = null
    private var middleTextColor: Int = Color.BLACK
    private var middleTextSize: Float = 12f
    private var middleBold: Boolean = false

    private var rightText: String? = null
    private var rightTextColor: Int = Color.BLACK
    private var rightTextSize: Float = 12f
    private var rightBold: Boolean = false

    /**
     * -1 marks that no background attribute was given; setupViews applies a background only when
     * this is not -1.
     */
    private var backgroundResId: Int = -1

    /**
     * The false here is always overwritten in init, where the attribute default is true, so a view
     * without the attribute starts enabled.
     */
    private var textEnabled: Boolean = false

    init {
        // 下标对应 R.styleable.CustomTextView 中的属性顺序
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        leftText = typedArray.getString(R.styleable.CustomTextView_customTextView_01_leftText)
        leftTextColor = typedArray.getColor(R.styleable.CustomTextView_customTextView_03_leftTextColor, Color.BLACK)
        // getDimension returns pixels, which matches COMPLEX_UNIT_PX in setupViews, so the 12.0f
        // fallback means 12 px, not 12 sp.
        leftTextSize = typedArray.getDimension(R.styleable.CustomTextView_customTextView_04_leftTextSize, 12.0f)
        leftBold = typedArray.getBoolean(R.styleable.CustomTextView_customTextView_02_leftBold, false)

        middleText = typedArray.getString(R.styleable.CustomTextView_customTextView_05_middleText)
        middleHighlightText = typedArray.getString(R.styleable.CustomTextView_customTextView_08_middleHighlightText)
        middleTextColor = typedArray.getColor(R.styleable.CustomTextView_customTextView_07_middleTextColor, Color.BLACK)
        middleTextSize = typedArray.getDimension(R.styleable.CustomTextView_customTextView_09_middleTextSize, 12.0f)
        middleBold = typedArray.getBoolean(R.styleable.CustomTextView_customTextView_06_middleBold, false)

        rightText = typedArray.getString(R.styleable.CustomTextView_customTextView_10_rightText)
        rightTextColor = typedArray.getColor(R.styleable.CustomTextView_customTextView_12_rightTextColor, Color.BLACK)
        rightTextSize = typedArray.getDimension(R.styleable.CustomTextView_customTextView_13_rightTextSize, 12.0f)
        rightBold = typedArray.getBoolean(R.styleable.CustomTextView_customTextView_11_rightBold, false)

        backgroundResId = typedArray.getResourceId(R.styleable.CustomTextView_customTextView_14_backgroundRes, -1)

        textEnabled = typedArray.getBoolean(R.styleable.CustomTextView_customTextView_00_textEnabled, true)
        // setupViews reads the fields filled above, so it must run after all of them are read.
        setupViews()
        typedArray.recycle()
    }

    private fun setupViews() {
        // Inflating with this as root attaches the layout's children, which the synthetic left_tv,
        // middle_tv, right_tv and custom_tv references resolve against. Every later method depends
        // on this having run.
        View.inflate(context, R.layout.my_text_view, this)
        // Missing or empty attribute text leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(leftText)) {
            left_tv.text = leftText
        }
        left_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        // 是否粗体
        if (leftBold) {
            left_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            left_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        if (!TextUtils.isEmpty(middleText)) {
            middle_tv.text = middleText
        }
        middle_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize)
        if (!TextUtils.isEmpty(middleHighlightText)) {
            // The non-null assertion holds because TextUtils.isEmpty is true for null, so this
            // line runs only when a highlight value exists.
            FontUtils.setFontFromAsset(context, middle_tv, middleHighlightText!!)
        }
        if (middleBold) {
            middle_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            middle_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        if (!TextUtils.isEmpty(rightText)) {
            right_tv.text = rightText
        }
        right_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        if (rightBold) {
            right_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            right_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        if (-1 != backgroundResId) {
            custom_tv.setBackgroundResource(backgroundResId)
        }
        // Colours are applied here rather than above because a disabled view replaces each
        // configured colour with the fixed grey #cccccc.
        setTextColor(textEnabled)
    }

    /**
     * Applies the same rule to all three children: false disables them and greys them out, and
     * true re-enables them with the colours read from XML. Running this with true discards any
     * colour set later through setLeftTvColor or setMiddleTvColor.
     */
    private fun setTextColor(enabled: Boolean) {
        if (!enabled) {
            left_tv.isEnabled = false
            left_tv.setTextColor(Color.parseColor("#cccccc"))
        } else {
            left_tv.isEnabled = true
            left_tv.setTextColor(leftTextColor)
        }

        if (!enabled) {
            middle_tv.isEnabled = false
            middle_tv.setTextColor(Color.parseColor("#cccccc"))
        } else {
            middle_tv.isEnabled = true
            middle_tv.setTextColor(middleTextColor)
        }
        if (!enabled) {
            right_tv.isEnabled = false
            right_tv.setTextColor(Color.parseColor("#cccccc"))
        } else {
            right_tv.isEnabled = true
            right_tv.setTextColor(rightTextColor)
        }
    }

    /**
     * Converts sp to pixels with the display metrics; for example, 12 sp at a scaled density of
     * 2.0 gives 24 px.
     */
    fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }


    /**
     * Re-runs setTextColor, so it also resets colours given through the colour setters.
     */
    fun setEnable(enabled: Boolean) {
        return setTextColor(enabled)
    }

    /**
     * An empty title is ignored, so the label cannot be cleared this way.
     */
    fun setLeftTv(title: String) {
        if (!TextUtils.isEmpty(title)) {
            left_tv.text = title
        }
    }

    /**
     * A color of 0 is skipped, so Color.TRANSPARENT, which is 0, cannot be applied through this
     * setter.
     */
    fun setLeftTvColor(color: Int) {
        if (color != 0) {
            left_tv.setTextColor(color)
        }
    }


    /**
     * An empty title is ignored, as in setLeftTv.
     */
    fun setMiddleTv(title: String) {
        if (!TextUtils.isEmpty(title)) {
            middle_tv.text = title
        }
    }

    /**
     * A color of 0 is skipped, as in setLeftTvColor.
     */
    fun setMiddleTvColor(color: Int) {
        if (color != 0) {
            middle_tv.setTextColor(color)
        }
    }


    /**
     * An empty title is ignored, as in setLeftTv.
     */
    fun setRightTv(title: String) {
        if (!TextUtils.isEmpty(title)) {
            right_tv.text = title
        }
    }

}
