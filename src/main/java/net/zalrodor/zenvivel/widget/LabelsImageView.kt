/*
 * Wrapping row layout: children go left to right, and a new row starts when the next child no
 * longer fits between the paddings. onMeasure measures every child, then replaces any non-EXACTLY
 * width or height with measureWidth and measureHeight. onLayout repeats measureHeight's
 * row-breaking walk over the measured sizes, so the two must keep identical wrapping rules.
 * setImageList fills the layout with 14dp-high images loaded by Glide.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.DensityUtils

class LabelsImageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    init {
        if (attrs != null) {
            // Without attrs, as for a view built in code, both spacings stay 0.
            val typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.LabelsImageView)
            // Negative spacings are clamped to 0.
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

    // Returns vertical padding plus each row's tallest child, with verticalSpacing between rows.
    // Example with a 100-pixel content width, spacings 10 and 5, and children 40 wide and 20, 30,
    // 20 high: the third child needs 50 but only 10 remains. The rows are then 30 and 20 high, and
    // the result is 30 + 5 + 20 = 55 plus padding.
    private fun measureHeight(modeWidthSize: Int): Int {
        //思路：遍历ViewGroup中的View，比较其宽度和和计算好的ViewGroup父类测量好的宽度，来判断是否需要换行
        //父容器测量的宽度 父容器水平方向的padding释放出去
        val selfWidth = modeWidthSize - paddingLeft - paddingRight
        //父容器的高度
        var selfHeight = paddingTop + paddingBottom
        //记录每一行的高度
        var line_height = 0
        //记录当前行的剩余可用宽度
        var line_surplus = selfWidth
        //记录在当前行的View的数量
        var number = 0
        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            val width = childView.measuredWidth
            val height = childView.measuredHeight
            //如果不是第一个子View，那么宽度需要加上水平Spacing
            val mNeededWidth = if (i == 0) width else horizontalSpacing + width
            // A first child wider than the row also lands here but adds nothing, because
            // line_height is still 0 and the spacing is skipped.
            if (line_surplus < mNeededWidth) {
                //宽度不够换行
                //要算上上一行的高度
                selfHeight += line_height
                //换行的时候，每一行将要加上一个Spacing
                if (i > 0) {
                    selfHeight += verticalSpacing
                }
                //重置剩余宽度
                line_surplus = selfWidth
                //重置当前行高度
                line_height = 0
                //切换行之后，将Number重置
                number = 0
            }
            //每次加上View的时候，都应该记录View中最高View的Height
            line_height = if (line_height > height) line_height else height
            //剩余宽度达到的效果就是，总宽度减去当前行中，所有View的宽度
            //如果在当前行的子View超过1个，那么宽度需要加上水平Spacing
            var itemWidth = width
            if (number != 0) {
                itemWidth += horizontalSpacing
            }
            line_surplus -= itemWidth
            ++number
        }
        //最后还有一行，所以，需要将高度最后一次相加
        selfHeight += line_height
        return selfHeight
    }

    // Adds horizontalSpacing before every child, the first included, plus the child's width to the
    // horizontal padding, and returns width once that total reaches it, otherwise the total. With
    // no padding, spacing 4 and children 30 and 40 wide, width 200 gives 78 and width 60 gives 60.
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
        // A child wider than the row is still placed at paddingLeft and runs past the right
        // padding. The negative remaining width then pushes the next child onto a new row.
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
            // left already points past this child, so the child ends at left and the spacing in
            // itemWidth falls before it. With paddingLeft 0 and spacing 10, two 40-pixel children
            // span 0 to 40 and 50 to 90.
            childView.layout(left - childViewWidth, top, left, top + childViewHeight)
            ++number
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val countChild = childCount
        for (i in 0 until countChild) {
            val childView = getChildAt(i)
            // measureChild applies this view's specs less its padding, so every measured size
            // exists before measureWidth, measureHeight and onLayout read it.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = widthMeasureSpec
        // UNSPECIFIED becomes EXACTLY at the computed width, and AT_MOST keeps its mode with that
        // size, so super.onMeasure stores the computed value.
        if (modeWidth != MeasureSpec.EXACTLY) {
            widthSize = measureWidth(modeWidthSize)
            widthSize = MeasureSpec.makeMeasureSpec(widthSize, if (modeWidth == MeasureSpec.UNSPECIFIED) MeasureSpec.EXACTLY else modeWidth)
        }
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = heightMeasureSpec
        if (modeHeight != MeasureSpec.EXACTLY) {
            // Rows are broken against the parent's offered width, not the width chosen above.
            heightSize = measureHeight(modeWidthSize)
            heightSize = MeasureSpec.makeMeasureSpec(heightSize, if (modeHeight == MeasureSpec.UNSPECIFIED) MeasureSpec.EXACTLY else modeHeight)
        }
        super.onMeasure(widthSize, heightSize)
    }


    fun setImageList(list: ArrayList<String>) {
        removeAllViews()
        if (list.isEmpty()) {
            return
        }
        for (i in 0 until list.size) {
            // Height is fixed at 14dp and width is wrap-content, so the width comes from the image
            // Glide loads asynchronously. measureChild reads only these width and height values.
            val iv = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true//设置此参数，宽度自动调整，保持比例
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 14f))
            }
            Glide.with(context)
                    .load(list[i])
                    .dontAnimate().into(iv)
            addView(iv)

        }
    }


}
