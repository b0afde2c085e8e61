/*
 * Wrapping row layout like LabelsImageView that shares its styleable attributes and whose children
 * are small image or text labels built from data. onMeasure measures every child, then sizes the
 * view with measureWidth and measureHeight unless a spec is EXACTLY. onLayout repeats
 * measureHeight's row-breaking walk to place the children. setImageList (both overloads) and
 * setLabels each clear the layout before adding new children, so only the last call's labels are
 * shown.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.utils.DensityUtils

class LabelsImageViewAndText @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    init {
        // Spacings are read from the LabelsImageView attributes, and negatives are clamped to 0.
        // Without attrs both stay 0.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.LabelsImageView)
            horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.LabelsImageView_labelsImageView_00_labelPaddingH, 0)
            verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.LabelsImageView_labelsImageView_01_labelPaddingV, 0)
            typedArray.recycle()
            if (horizontalSpacing < 0) {
                horizontalSpacing = 0
            }
            if (verticalSpacing < 0) {
                verticalSpacing = 0
            }
        }
    }

    // Rows wrap as in onLayout. The result is the sum of row heights, vertical spacing and vertical padding.
    private fun measureHeight(modeWidthSize: Int): Int {
        //高度为各行最高子View的高度之和
        //父容器测量的宽度 父容器水平方向的padding释放出去
        val selfWidth = modeWidthSize - paddingLeft - paddingRight
        //父容器的高度
        var selfHeight = paddingTop + paddingBottom
        //当前行的剩余可用宽,也就是ViewGroup的宽减去当前已经使用的宽度
        var mSurplusWidth = selfWidth
        val count = childCount
        var lastHeight = 0
        var number = 0
        for (i in 0 until count) {
            val childView = getChildAt(i)
            val width = childView.measuredWidth
            val height = childView.measuredHeight
            val neededWidth = if (i == 0) width else horizontalSpacing + width
            if (mSurplusWidth < neededWidth) {
                if (i > 0) {
                    selfHeight += verticalSpacing
                }
                selfHeight += lastHeight
                mSurplusWidth = selfWidth
                lastHeight = 0
                number = 0
            }
            // Width is deducted before the row height is updated, the reverse of LabelsImageView,
            // with the same result. Example with a 100-pixel content width and spacing 10:
            // children 40 and 40 leave 100 - 40 - 50 = 10, so a third 40-pixel child, needing 50,
            // starts a new row.
            mSurplusWidth -= if (number != 0) width + horizontalSpacing else width//每次在空间上可用宽=空间宽 - 之前的childWidth;
            lastHeight = if (lastHeight > height) lastHeight else height
            ++number
        }
        // The last row is never closed inside the loop, so its height is added here. With no
        // children the result is just the vertical padding.
        return selfHeight + lastHeight
    }

    // Returns width once the padding plus each child's horizontalSpacing and width (spacing
    // counted before the first child too) reaches it, and otherwise that smaller sum. With padding
    // 0, spacing 4 and children 30 and 40, width 60 gives 60 and width 200 gives 78.
    private fun measureWidth(width: Int): Int {
        var result = width

        // 遍历容器的子View，累计宽度达到给定的width就使用width，否则使用子View的总宽
        var usedWidth = paddingLeft + paddingRight
        var reached = false
        val size = childCount
        for (i in 0 until size) {
            usedWidth += horizontalSpacing
            val v = getChildAt(i)
            usedWidth += v.measuredWidth
            if (usedWidth >= result) {
                reached = true
                break
            }
        }
        if (!reached) {
            result = usedWidth
        }
        println(result)

        return result
    }

    // Places children along the same rows as measureHeight, right-aligning each one at the
    // advanced left so that the horizontal spacing sits before it.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //childCount 所有子View的个数
        val childCount = childCount
        //在当前行，所有View的左上角的坐标
        var left = paddingLeft
        var top = paddingTop
        //ViewGroup的宽，ViewGroup的宽和所有子View的宽做对比，来决定是否换行
        val mViewGroupWidth = measuredWidth - paddingRight - paddingLeft
        //记录当前行的剩余的可用宽,也就是ViewGroup的宽减去当前已经使用的宽度
        var mSurplusWidth = mViewGroupWidth
        //不同行的高度不同，需要记录最高的View为这一行的高
        var mLineHeight = 0
        //不同行的高度不同，记录这一行中从左到右View的数量
        var number = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childViewWidth = childView.measuredWidth
            val childViewHeight = childView.measuredHeight
            //如果不是第一个子View，那么宽度需要加上水平Spacing
            val mNeededWidth = if (i == 0) childViewWidth else horizontalSpacing + childViewWidth
            //ViewGroup的宽 小于 当前Child需要使用的宽
            if (mSurplusWidth < mNeededWidth) {
                //那么就需要换行
                //左边的坐标值回到Left
                left = paddingLeft
                //换行的时候，每一行将要加上一个Spacing
                if (i > 0) {
                    top += verticalSpacing
                }
                //高度新增了 所以新起一行，这时候“底” 为之前的底+新起的一行的高 mLineHeight
                top += mLineHeight
                //剩余宽度重置成为父容器的宽（现在是新起一行
                mSurplusWidth = mViewGroupWidth
                //当前行的高度也需要重置为0
                mLineHeight = 0
                //换行重置0
                number = 0
            }
            //第一次直接将Value代入，当前行的最大高度需要对比每个View的高度，高度最高的为当前行的高度
            mLineHeight = if (mLineHeight > childViewHeight) mLineHeight else childViewHeight
            //如果在当前行的子View超过1个，那么宽度需要加上水平Spacing
            var itemWidth = childViewWidth
            if (number != 0) {
                itemWidth += horizontalSpacing
            }
            //当前行的可用宽度 = ViewGroup全部宽度-所有View的总宽
            mSurplusWidth -= itemWidth
            //一个行中，左边的坐标值应该是逐渐增加的，需要秤上每一个View的宽度
            left += itemWidth
            // With paddingLeft 0 and spacing 10, two 40-pixel children occupy 0 to 40 and 50 to
            // 90. A child wider than the row still gets its own row and extends past the right
            // padding.
            childView.layout(left - childViewWidth, top, left, top + childViewHeight)
            ++number
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val countChild = childCount
        for (i in 0 until countChild) {
            val childView = getChildAt(i)
            // Children are measured with this view's specs less its padding before measureWidth,
            // measureHeight or onLayout reads their measured sizes.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = widthMeasureSpec
        // UNSPECIFIED becomes EXACTLY at the computed size, and AT_MOST keeps its mode with that
        // size, so super.onMeasure stores the computed values.
        if (modeWidth != MeasureSpec.EXACTLY) {
            widthSize = measureWidth(modeWidthSize)
            widthSize = MeasureSpec.makeMeasureSpec(widthSize, if (modeWidth == MeasureSpec.UNSPECIFIED) MeasureSpec.EXACTLY else modeWidth)
        }
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = heightMeasureSpec
        if (modeHeight != MeasureSpec.EXACTLY) {
            // Rows wrap at the parent's offered width, not at the width just computed.
            heightSize = measureHeight(modeWidthSize)
            heightSize = MeasureSpec.makeMeasureSpec(heightSize, if (modeHeight == MeasureSpec.UNSPECIFIED) MeasureSpec.EXACTLY else modeHeight)
        }
        super.onMeasure(widthSize, heightSize)
    }


    // Map entries with "type" "1" become Glide-loaded images from "content", and "2" becomes a red
    // 12sp text of "content". Maps with any other type or no type add nothing.
    fun setImageList(list: ArrayList<HashMap<String, String>>) {
        removeAllViews()
        if (list.isEmpty()) {
            return
        }
        for (i in 0 until list.size) {
            if (list[i]["type"] == "1") {
                val iv = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    adjustViewBounds = true//设置此参数，宽度自动调整，保持比例
                    // Fixed 14dp height with wrap-content width: the width follows the image Glide
                    // loads asynchronously, and measureChild reads only these width and height
                    // values.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
                }
                Glide.with(context)
                        .load(list[i]["content"])
                        .dontAnimate().into(iv)
                addView(iv)
            } else if (list[i]["type"] == "2") {
                val iv = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setBackgroundColor(Color.RED)
                    gravity = Gravity.CENTER
                    setText(list[i]["content"])
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
                }

                addView(iv)
            }
        }
    }

    // Replaces all children with one gray 11sp text label per string, in list order. An empty list
    // just clears the layout.
    fun setLabels(list: ArrayList<String>) {
        removeAllViews()
        for (i in 0 until list.size) {
            val iv = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(Color.parseColor("#8C8B8E"))
                setBackgroundResource(R.drawable.shape_button_bg_gray4)
                gravity = Gravity.CENTER
                // Removing font padding leaves more of the fixed 14dp height to the 11sp text.
                includeFontPadding = false
                setText(list[i])
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
            }

            addView(iv)
        }
    }

    // Tag-based variant: type "bank" shows the image at url, "normal" shows text styled like
    // setLabels, and other types are skipped. An empty list just clears the layout.
    fun setImageList(list: List<NewStationListBean.DataBean.StationListBean.TagsBean>) {
        removeAllViews()
        for (i in 0 until list.size) {
            if (list[i].type == "bank") {
                val iv = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    adjustViewBounds = true//设置此参数，宽度自动调整，保持比例
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
                }
                Glide.with(context)
                        .load(list[i].url)
                        .dontAnimate().into(iv)
                addView(iv)
            } else if (list[i].type == "normal") {
                val iv = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    setTextColor(Color.parseColor("#8C8B8E"))
                    setBackgroundResource(R.drawable.shape_button_bg_gray4)
                    gravity = Gravity.CENTER
                    includeFontPadding = false
                    setText(list[i].text)
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
                }

                addView(iv)
            }
        }

    }


}
